/*
 * Groups constant int arrays for other code to look up. Twenty-four arrays, attrIdsA through
 * attrIdsX, are written out as literals of one to twelve entries each. TimerView and
 * uploadImageView instead refer to arrays in the app's generated R.styleable class, so they follow
 * that class while the literals stay fixed. Each field is public, static and final, but final
 * fixes only the reference, so any caller can change the entries of a shared array.
 */
package app.listeners;

public final class AttrStyleables {
    public static final int[] attrIdsA = {2130968695, 2130968696};
    public static final int[] attrIdsB = {2130969263, 2130971050};
    public static final int[] attrIdsC = {2130968756};
    public static final int[] attrIdsD = {2130968714, 2130968857, 2130968858, 2130968859, 2130969074, 2130969076, 2130970791, 2130971488};
    public static final int[] attrIdsE = {2130968663, 2130971057};
    public static final int[] attrIdsF = {2130968869, 2130969315, 2130969316, 2130969320, 2130971011};
    public static final int[] attrIdsG = {2130968672, 2130968960, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130971537};
    public static final int[] attrIdsH = {2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130971531};
    public static final int[] attrIdsI = {2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176};
    public static final int[] attrIdsJ = {2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199};
    public static final int[] attrIdsK = {2130970906};
    public static final int[] attrIdsL = {2130971014};
    public static final int[] attrIdsM = {2130971280, 2130971281, 2130971700, 2130971703};
    public static final int[] attrIdsN = {2130971066};
    public static final int[] attrIdsO = {2130968757};
    public static final int[] attrIdsP = {2130968644, 2130968651, 2130968700, 2130968701, 2130968826, 2130969036, 2130969037, 2130969212, 2130969213, 2130969262, 2130971062, 2130971519};
    public static final int[] attrIdsQ = {2130971347, 2130971348, 2130971349, 2130971350, 2130971351, 2130971352, 2130971353};
    public static final int[] attrIdsR = {2130968951, 2130968952, 2130971694, 2130971695};
    public static final int[] attrIdsS = {2130968920, 2130968921};
    public static final int[] attrIdsT = {2130971689, 2130971690, 2130971691, 2130971692, 2130971693};
    public static final int[] attrIdsU = {2130968626, 2130969241, 2130969246, 2130970793, 2130970800, 2130971368, 2130971523, 2130971524};
    public static final int[] attrIdsV = {2130968673, 2130969265, 2130971016, 2130971279};
    public static final int[] attrIdsW = {2130969025, 2130969112, 2130970745, 2130970798, 2130971688};
    public static final int[] attrIdsX = {2130968822};
    /** TimerView's spoken strings (res/values/w13_ui_attrs.xml), in the order TimerView reads them. */
    public static final int[] TimerView = com.miroro.android.seller.R.styleable.TimerView;
    /** UploadImageView's attributes (res/values/w14_ui_attrs.xml), in the order UploadImageView reads them. */
    public static final int[] uploadImageView = com.miroro.android.seller.R.styleable.UploadImageView;
}
