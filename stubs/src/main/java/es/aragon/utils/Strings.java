// Stand-in for the utility library's string helpers.
package es.aragon.utils;

public class Strings {

	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}
}
