/*
 * Command-line runner that compiles each file named in the arguments and prints the output.
 */
package li.rudin.mavenjs.compiler.cs;

import java.nio.file.Files;
import java.nio.file.Path;

public class Example {
	public static void main(String[] args) throws Exception {
		CoffeeScriptCompiler compiler = new CoffeeScriptCompiler();
		// Files.readString decodes as UTF-8.
		for (String file : args)
			System.out.println(compiler.compile(file, Files.readString(Path.of(file))));
	}
}
