package app.fulfillment.badge;

/**
 * Each array lists its ids in ascending order; the badge and price arrays share their second id.
 */
public final class StyleableAttributes {
    public static final int[] badgeStyleIds = {2130969183, 2130971056};
    public static final int[] priceStyleIds = {2130969326, 2130971056};
    public static final int[] imageStyleIds = {2130969273, 2130970718, 2130971010};
    public static final int[] ratingStyleIds = {2130969245, 2130970896};
    public static final int[] labelStyleIds = {2130970889, 2130970890, 2130971073};
    public static final int[] promoStyleIds = {2130971367};
    /** LargeListProductTileView's flags: index 0 large CTA styling, index 1 redesigned layout. */
    public static final int[] productTileLayout = com.miroro.android.seller.R.styleable.ProductTileLayout;
    /** Index 0 orientation, 1 label text appearance, 2 price text appearance. */
    public static final int[] ProductSamplingPriceSectionView = com.miroro.android.seller.R.styleable.ProductSamplingPriceSectionView;
}
