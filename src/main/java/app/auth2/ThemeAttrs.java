/*
 * Three constant int arrays, of one, one and three entries, exposed as public static fields.
 */
package app.auth2;

public final class ThemeAttrs {
    public static final int[] buttonAttrs = {2130969111};
    public static final int[] inputAttrs = {2130970876};
    public static final int[] cardAttrs = {2130968755, 2130969012, 2130969013};
}
