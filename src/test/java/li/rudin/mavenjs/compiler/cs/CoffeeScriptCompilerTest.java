/*
 * Checks that CoffeeScriptCompiler compiles valid input and rejects broken input.
 */
package li.rudin.mavenjs.compiler.cs;

import static org.junit.Assert.assertTrue;

import javax.script.ScriptException;

import org.junit.Test;

public class CoffeeScriptCompilerTest {
	@Test
	public void compiles() throws Exception {
		// The input mixes a CRLF line break, an escaped quote and an escaped backslash.
		String js = new CoffeeScriptCompiler().compile("a.coffee", "s = 'it\\'s'\r\np = \"a\\\\b\"");
		// Escapes must survive unchanged, and the two lines must become separate statements.
		assertTrue(js, js.contains("s = 'it\\'s';\n\n  p = \"a\\\\b\";"));
	}

	/**
	 * A syntax error must reach the caller as a ScriptException.
	 */
	@Test(expected = ScriptException.class)
	public void failsOnSyntaxError() throws Exception {
		new CoffeeScriptCompiler().compile("bad.coffee", "x = (");
	}
}
