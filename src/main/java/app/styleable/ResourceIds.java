/*
 * Four fixed int tables grouped under separate names; any code that reads them by position depends
 * on the order kept here, so entries must not be reordered.
 */
package app.styleable;

public final class ResourceIds {
    public static final int[] sizeAttrs = {2130968737, 2130968738, 2130968739, 2130968740, 2130971309};
    public static final int[] colorAttrs = {2130970871, 2130970872, 2130970873, 2130970874};
    public static final int[] shapeAttrs = {2130969250, 2130969254, 2130969255, 2130969256, 2130969258, 2130970795, 2130970893,
            2130971711};
    public static final int[] borderAttrs = {2130969209, 2130970690, 2130971421, 2130971463, 2130971464, 2130971468, 2130971469,
            2130971495, 2130971496};
}
