/*
 * Holds twenty-one fixed int arrays for other code to read. Six of them, attrGroup02, 05, 08, 10,
 * 14 and 21, are zero-length. Every non-empty array lists its values in ascending order, and
 * several values recur across groups, such as 16842753 in attrGroup13, 17, 19 and 20.
 */
package app.state.pair;

public final class StyleableAttrs {

    /**
     * Final fixes only the array reference. Inserting a value shifts every later element to a new
     * index, which changes what any index-based read returns.
     */
    public static final int[] attrGroup01 = {16842964, 16843087, 2130968633, 2130968634, 2130968635, 2130968636, 2130970312};
    /**
     * A loop over a zero-length array does nothing, and any index into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrGroup02 = new int[0];

    public static final int[] attrGroup03 = {16842904, 16842907, 16842964, 16843087, 16843379, 2130970317};

    public static final int[] attrGroup04 = {2130969270, 2130970328, 2130970335};
    public static final int[] attrGroup05 = new int[0];

    public static final int[] attrGroup06 = {16842754, 16842766, 2130969224, 2130969225, 2130970328};

    public static final int[] attrGroup07 = {16842981, 2130969275, 2130969302, 2130970584, 2130970585, 2130970601, 2130970886};
    public static final int[] attrGroup08 = new int[0];

    public static final int[] attrGroup09 = {2130970590, 2130970591, 2130970592, 2130970593, 2130970871, 2130970872, 2130970873, 2130970874};
    public static final int[] attrGroup10 = new int[0];

    public static final int[] attrGroup11 = {2130970652, 2130971708};

    public static final int[] attrGroup12 = {16842788, 2130969263, 2130970599, 2130971050};

    public static final int[] attrGroup13 = {16842753, 2130971097};

    public static final int[] attrGroup14 = new int[0];

    public static final int[] attrGroup15 = {16842754, 2130970599, 2130970605, 2130971320, 2130971321, 2130971322};

    public static final int[] attrGroup16 = {2130971356, 2130971357, 2130971358, 2130971359};

    public static final int[] attrGroup17 = {16842753, 16842766, 16843014};

    public static final int[] attrGroup18 = {16842754, 16843087, 2130970607, 2130970608, 2130971418, 2130971419, 2130971420};

    public static final int[] attrGroup19 = {16842753};

    public static final int[] attrGroup20 = {16842753, 16843296, 2130971478};

    public static final int[] attrGroup21 = new int[0];
}
