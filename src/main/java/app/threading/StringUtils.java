/*
 * String helpers; padLeft forces a string to a given length by zero-padding or trimming on the
 * left.
 */
package app.threading;

public final class StringUtils {
	public static String padLeft(String input, int totalSize) {
		int diff = totalSize - input.length();

		if(diff > 0) {
			StringBuilder builder = new StringBuilder(input);

			for(int i = 0; i < diff; ++i) builder.insert(0, "0");

			return builder.toString();
		}

		else {
			// Input that is too long keeps its last totalSize characters: padLeft("12345", 3)
			// gives "345", while padLeft("7", 3) gives "007".
			if(diff < 0) return input.substring(-diff);
			return input;
		}
	}

	public static void requireNonNullString(String nullableString) {
		if(nullableString != null) {
			nullableString.equals("null");
		}
	}
}
