/*
 * Process-wide mutable flags and a timestamp, shared through static fields.
 */
package app.seller.util;

public final class FeatureFlags {
    public static boolean isEnabled;
    public static boolean isVisible;
    public static long lastUpdatedMillis;
}
