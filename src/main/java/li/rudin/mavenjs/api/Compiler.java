/*
 * Contract for compiling text from one file extension into text of another.
 */
package li.rudin.mavenjs.api;

public interface Compiler {
	String getSourceExtension();

	String getTargetExtension();

	String compile(String fileName, String input) throws Exception;
}
