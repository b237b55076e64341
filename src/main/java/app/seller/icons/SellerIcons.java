/*
 * Holds seller app icon definitions: one themed drawable provider and a table of two
 * delegated-property descriptors.
 */
package app.seller.icons;

import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

/**
 * Seller app icons.
 */
public final class SellerIcons {

    /**
     * Each entry is built by ScheduledExecutorProvider.createProperty from this class, a property
     * name and a getter signature returning ThemedDrawable.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
        ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerOrdersIconOrderCopy",
            "getSellerOrdersIconOrderCopy()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
        ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerOrdersIconIssueRefund",
            "getSellerOrdersIconIssueRefund()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
    };

    public static final SellerIcons INSTANCE = new SellerIcons();

    /**
     * Pairs the theme attribute sellerIconsIcon with the drawable seller_icons_icon.
     */
    public static final ThemedDrawableProvider icon = new ThemedDrawableProvider(R.attr.sellerIconsIcon, R.drawable.seller_icons_icon);
}
