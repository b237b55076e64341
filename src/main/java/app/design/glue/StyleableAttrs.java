/*
 * Holds one public static int array of attribute resource ids per design component. Each array is
 * in ascending order, so inserting or moving an entry shifts the index of every later entry. The
 * arrays are mutable and shared by all readers, so writing into one changes it everywhere.
 */
package app.design.glue;

public final class StyleableAttrs {
    public static final int[] accordion = {2130968663, 2130971057};
    public static final int[] collapseText = {2130972059, 2130972060, 2130972061, 2130972062, 2130972063, 2130972064, 2130972065};
    public static final int[] containerButton = {2130972066};
    public static final int[] contextMessaging = {2130972067};
    public static final int[] dotIndicator = {2130972068, 2130972091, 2130972095};
    /**
     * Some ids appear in more than one array, such as 16843087 here and in filterGroupChip and
     * quantityStepper, so changing a shared value in one array does not change it in the others.
     */
    public static final int[] expandableCallout = {16843087, 16843092, 2130972072, 2130972073, 2130972080, 2130972086};
    public static final int[] expandableCalloutTitleLine = {2130972075, 2130972076, 2130972077, 2130972078, 2130972079};
    public static final int[] filterChip = {2130972082, 2130972091};
    public static final int[] filterGroupChip = {16843087, 2130972083, 2130972092, 2130972093, 2130972123, 2130972124};
    public static final int[] inPageMessaging = {2130972081, 2130972089};
    public static final int[] involvedGuarantee = {2130972087, 2130972094, 2130972108};
    public static final int[] kbaButton = {2130972088, 2130972090, 2130972112};
    public static final int[] productImageView = {2130972096, 2130972122, 2130972127};
    public static final int[] productInfo = {2130972097, 2130972098, 2130972099, 2130972100};
    public static final int[] productInfoItem = {2130972101, 2130972102, 2130972103};
    public static final int[] productInfoLink = {16842766, 2130972069, 2130972070};
    public static final int[] productItemContext = {2130972104, 2130972105, 2130972106, 2130972107};
    public static final int[] productOfferSection = {2130972109, 2130972110, 2130972125, 2130972126, 2130972128};
    public static final int[] quantityStepper = {16843087, 16843088, 2130972071, 2130972074};
    public static final int[] quantityStepperV2 = {2130972111};
}
