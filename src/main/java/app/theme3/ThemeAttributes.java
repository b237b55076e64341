/*
 * Holds a static array of four int attribute values for the theme.
 */
package app.theme3;

public final class ThemeAttributes {
   public static final int[] attributes = new int[]{2130970806, 2130970807, 2130970808, 2130970809};
}
