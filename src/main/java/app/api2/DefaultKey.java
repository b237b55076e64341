/*
 * Provides one shared instance of the otherwise member-less Key2 marker.
 */
package app.api2;

public final class DefaultKey implements Key2 {
    public static final DefaultKey INSTANCE = new DefaultKey();
}
