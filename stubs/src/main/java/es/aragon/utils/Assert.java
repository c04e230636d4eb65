// Stand-in for the utility library's assertions.
package es.aragon.utils;

public class Assert {

	public static void require(boolean condition, String message) {
		if (!condition) {
			throw new IllegalStateException(message);
		}
	}

	public static void argumentNotEmpty(String text, String name) {
		if (Strings.isEmpty(text)) {
			throw new IllegalArgumentException(name + " must not be empty");
		}
	}
}
