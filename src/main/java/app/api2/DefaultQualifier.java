/*
 * Provides one shared instance of the member-less Qualifier marker type.
 */
package app.api2;

public final class DefaultQualifier implements Qualifier {
    public static final DefaultQualifier INSTANCE = new DefaultQualifier();
}
