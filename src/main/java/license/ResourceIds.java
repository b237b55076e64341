/*
 * Exposes a fixed table of integer identifiers as one shared public static array.
 */
package license;

public final class ResourceIds {
    public static final int[] ids = new int[]{
            2130968628, 2130968777, 2130969050, 2130969240,
            2130970897, 2130971266, 2130971270, 2130971271,
            2130971276, 2130971283, 2130971718, 2130971719,
            2130971720
    };
}
