/*
 * Holds a single JavaScript script engine, so scripts from streams or strings all run in it and
 * later scripts see earlier definitions.
 */
package li.rudin.mavenjs.core;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

public class JavascriptContext {
	private final ScriptEngine engine = new ScriptEngineManager().getEngineByName("javascript");

	public void eval(InputStream script) throws Exception {
		// Decodes as UTF-8; closing the reader also closes the caller's stream.
		try (InputStreamReader reader = new InputStreamReader(script, "UTF-8")) {
			engine.eval(reader);
		}
	}

	public Object eval(String script) throws Exception {
		return engine.eval(script);
	}
}
