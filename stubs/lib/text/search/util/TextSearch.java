// Replacement for the text-search library that the food list's search box calls.
package lib.text.search.util;

import java.util.Locale;

public class TextSearch {

	/** True when the typed text appears anywhere in the name, ignoring case. */
	public static boolean matches(String name, String text) {
		return name.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
	}
}
