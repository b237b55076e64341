/*
 * Holds theme-aware icon references for the seller home screen: a fixed array of three property
 * handles built through ScheduledExecutorProvider.createProperty, a singleton instance, and one
 * drawable provider for the round shimmer icon.
 */
package seller.icons2;

import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class SellerHomeIcons {
    /**
     * Each entry names this class, a property and its getter signature, and all three getters
     * return ThemedDrawable; the array order is filter, graph background, round shimmer.
     */
    public static final KProperty<Object>[] iconDelegates = new KProperty[]{
        ScheduledExecutorProvider.createProperty(SellerHomeIcons.class, "sellerHomeIconFilter", "getSellerHomeIconFilter()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
        ScheduledExecutorProvider.createProperty(SellerHomeIcons.class, "sellerHomeIconGraphBackground", "getSellerHomeIconGraphBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
        ScheduledExecutorProvider.createProperty(SellerHomeIcons.class, "sellerHomeIconRoundShimmer", "getSellerHomeIconRoundShimmer()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)
    };

    public static final SellerHomeIcons instance = new SellerHomeIcons();
    public static final ThemedDrawableProvider roundShimmerIcon = new ThemedDrawableProvider(R.attr.sellerHomeIconsRoundShimmerIcon, R.drawable.seller_home_icons_round_shimmer_icon);
}
