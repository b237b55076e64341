/*
 * Static helpers that build strings with StringBuilder, plus a Bundle key check that first sets
 * the bundle's class loader from a given class.
 */
package app.auth.compromised;

import android.os.Bundle;

public final class BundleArgsChecker {

    /**
     * Appends the integer before the string and changes the given builder in place; for example
     * ("x", 5, empty builder) gives "5x".
     */
    public static String appendIntAndString(String string, int integer, StringBuilder stringBuiler) {
        stringBuiler.append(integer);
        stringBuiler.append(string);
        return stringBuiler.toString();
    }

    public static StringBuilder buildString(String first, String second, String third, int capacity, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static boolean containsKey(Bundle bundle, Class<?> clz, String string) {
        ClassLoader classLoader = clz.getClassLoader();
        bundle.setClassLoader(classLoader);
        return bundle.containsKey(string);
    }

}
