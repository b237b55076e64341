/*
 * Groups of attribute resource IDs, in the array form used for styled attribute lookups. Several
 * arrays are empty, and every non-empty array is in ascending order.
 */
package ui.styleables;

public final class StyleableIds {
    /**
     * An empty array asks for no attributes, so any lookup through it returns no entries.
     */
    public static final int[] STYLEABLE_A = new int[0];
    public static final int[] STYLEABLE_B = {16842931};
    public static final int[] STYLEABLE_C = {16843071};
    /**
     * An attribute's position in its array is its lookup index. Inserting an ID at its sorted
     * place shifts the index of every later entry, so code that reads by index must be updated to
     * match.
     */
    public static final int[] STYLEABLE_D = {2130968671, 2130968679, 2130968838, 2130969200, 2130971372, 2130971538};
    public static final int[] STYLEABLE_E = {2130969073, 2130969259};
    public static final int[] STYLEABLE_F = new int[0];
    public static final int[] STYLEABLE_G = {16843033, 2130971328, 2130971521, 2130971522};
    public static final int[] STYLEABLE_H = {16843074, 2130971515, 2130971516, 2130971517};
    public static final int[] STYLEABLE_I = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_J = new int[0];
    public static final int[] STYLEABLE_K = new int[0];
    public static final int[] STYLEABLE_L = {2130968642};
    public static final int[] STYLEABLE_M = {16843016, 2130968780, 2130968781, 2130968782};
    public static final int[] STYLEABLE_N = {16843015, 2130968746, 2130968753, 2130968754};
    public static final int[] STYLEABLE_O = new int[0];
    public static final int[] STYLEABLE_P = new int[0];
    public static final int[] STYLEABLE_Q = {16843436, 16843437};
    /**
     * This array has six entries, so valid indices run from 0 to 5.
     */
    public static final int[] STYLEABLE_R = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_S = new int[0];
    public static final int[] STYLEABLE_T = new int[0];
    public static final int[] STYLEABLE_U = {16843126, 16843465, 2130970894};
    public static final int[] STYLEABLE_V = {2130970898, 2130970904};
    public static final int[] STYLEABLE_W = new int[0];
    public static final int[] STYLEABLE_X = new int[0];
    public static final int[] STYLEABLE_Y = new int[0];
    public static final int[] STYLEABLE_Z = new int[0];
    public static final int[] STYLEABLE_AA = new int[0];
    public static final int[] STYLEABLE_AB = {16842752, 16842970, 2130970900, 2130970903, 2130971501};
    public static final int[] STYLEABLE_AC = {16842964, 2130968681, 2130968682};
    public static final int[] STYLEABLE_AD = {16842960, 16842994, 16842995};
}
