/*
 * Holds one public, non-final static String field that any code may reassign.
 */
package app.constants;

public final class AppConstants {
    public static String empty = "";
}
