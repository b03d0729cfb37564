/*
 * Compiles CoffeeScript source to JavaScript by running the bundled coffee-script.js inside a
 * per-thread JavascriptContext, which is built on each thread's first compile. compile embeds the
 * escaped source in a CoffeeScript.compile call and returns the evaluated result.
 */
package li.rudin.mavenjs.compiler.cs;

import li.rudin.mavenjs.core.JavascriptContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoffeeScriptCompiler implements li.rudin.mavenjs.api.Compiler {
	private final static Logger logger = LoggerFactory.getLogger(CoffeeScriptCompiler.class);
	/**
	 * Each thread loads the compiler script into its own context once; a load failure is logged
	 * and rethrown as IllegalStateException.
	 */
	private final ThreadLocal<JavascriptContext> threadlocalCtx = new ThreadLocal<JavascriptContext>() {
		@Override
		protected JavascriptContext initialValue() {
			try {
				JavascriptContext ctx = new JavascriptContext();
				ctx.eval(CoffeeScriptCompiler.class.getResourceAsStream("/js/coffee-script.js"));
				return ctx;
			} catch (Exception e) {
				logger.error("init", e);
				throw new IllegalStateException(e);
			}
		}
	};

	@Override
	public String getSourceExtension() {
		return "coffee";
	}

	@Override
	public String getTargetExtension() {
		return "js";
	}

	@Override
	public String compile(String fileName, String input) throws Exception {
		logger.debug("compiling: {}", fileName);
		long start = System.currentTimeMillis();
		JavascriptContext ctx = threadlocalCtx.get();

		// escape the source so it can be embedded in a single-quoted JS string literal
		String escapedInput = input.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace("'", "\\'");
		// Backslashes are escaped first, so the backslashes added for line breaks and quotes are
		// not doubled again; for example, a'b becomes a\'b.
		String js = (String) ctx.eval("CoffeeScript.compile('" + escapedInput + "');");
		long diff = System.currentTimeMillis() - start;
		// Sizes are character counts of the CoffeeScript input and the JavaScript output.
		logger.debug("Compiled '{}' in {} ms (size before: {}, after: {})",
				fileName,
				diff,
				input.length(),
				js.length());
		return js;
	}
}
