// Stand-in for the utility library's argument checks.
package es.aragon.utils;

public class Args {

	public static void requireNonNull(Object value, String name) {
		if (value == null) {
			throw new IllegalArgumentException(name + " must not be null");
		}
	}
}
