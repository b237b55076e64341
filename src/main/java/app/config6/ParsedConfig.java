/*
 * Turns a list of string fields into typed, read-only settings, and offers mixValues, a static
 * helper that folds three ints into one by a rule chosen from c and m. The constructor parses each
 * numeric field at once, so a malformed field fails construction instead of failing on a later
 * read.
 */
package app.config6;

import java.util.List;

/**
 * Reads its values from positions 2 to 9 of the given list.
 */
public final class ParsedConfig {
    public final long createdAt;
    public final String name;
    public final int width;
    public final int height;
    public final int spacingDip;
    public final int padding;
    public final int gravity;
    public final int attributes;

    /**
     * Needs at least ten elements, because index 9 is read; any numeric field that is not a
     * decimal integer throws NumberFormatException.
     */
    public ParsedConfig(List<String> strings) {
        String id = strings.get(1);
        createdAt = Long.parseLong(strings.get(2));
        name = strings.get(3);
        width = Integer.parseInt(strings.get(4));
        height = Integer.parseInt(strings.get(5));
        spacingDip = Integer.parseInt(strings.get(6));
        padding = Integer.parseInt(strings.get(7));
        gravity = Integer.parseInt(strings.get(8));
        attributes = Integer.parseInt(strings.get(9));
    }
    public static int mixValues(int a, int b, int c, int m) {
        // The case is c modulo the last digit of m, or c modulo 10 when that digit is 0. For
        // example, m = 13 and c = 7 give 7 % 3 = 1, and m = 20 and c = 7 give case 7.
        final int selector = (m % 10 != 0) ? c % (m % 10) : c % 10;
        switch (selector) {
            case 0:
                // a² + b
                return (a * a) + b;
            case 1:
                // a + b²
                return a + (b * b);
            case 2:
                // a² * b
                return (a * a) * b;
            case 3:
                // a XOR b
                return a ^ b;
            case 4:
                // a - b²
                return a - (b * b);
            case 5:
                // (a + 783)² + b²
                a = a + 783;
                a = a * a;
                return a + (b * b);
            case 6:
                // (a XOR b) + b
                return (a ^ b) + b;
            case 7:
                // a² - b²
                return (a * a) - (b * b);
            case 8:
                // a * b
                return  a * b;
            case 9:
                // a * b - a
                return  (b * a ) - a;
            // Reached when the remainder is negative, which Java yields for a negative c: for
            // example, c = -7 and m = 13 give -1.
            default:
                return -1;
        }
    }
}
