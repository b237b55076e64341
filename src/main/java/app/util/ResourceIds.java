/*
 * Holds three R.id view identifiers in one shared static array.
 */
package app.util;

public final class ResourceIds {
    public static final int[] ids =
            new int[] {
                R.id.safeHarborConsentGroup, R.id.secondaryMessageGroup, R.id.threeColumnDownGroup
            };
}
