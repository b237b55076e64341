/*
 * Holds two process-wide mutable static flags, both false until assigned.
 */
package app.returns2;

public interface FeatureFlags {
    public final static class Toggles {
        public static boolean enabled;
        public static boolean debugEnabled;
    }
}
