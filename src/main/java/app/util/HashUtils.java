/*
 * Adds a float's hash to seed, then multiplies; int overflow wraps.
 */
package app.util;

public final class HashUtils {
    public static int combineHash(int seed, float value, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }
}
