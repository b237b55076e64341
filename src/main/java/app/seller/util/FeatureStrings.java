/*
 * Two process-wide label strings in static fields, null until they are set.
 */
package app.seller.util;

public final class FeatureStrings {

    public static String labelPrimary;

    public static String labelSecondary;
}
