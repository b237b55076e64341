/*
 * Static holder of themed drawables for seller item screens. Its static block fills iconProperties
 * with five property descriptors, creates the single instance, and then builds three
 * ThemedDrawableProvider objects, each pairing a theme attribute with a drawable resource.
 */
package seller.icons3;

import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class SellerItemIcons {
    /**
     * Set in the static block, right after iconProperties.
     */
    public static final SellerItemIcons instance;
    /**
     * Five descriptors, each naming a getter that returns a ThemedDrawable; an entry's position in
     * the array is its index.
     */
    public static final KProperty<Object>[] iconProperties;
    public static final ThemedDrawableProvider addItemIcon;
    public static final ThemedDrawableProvider plusCircleIcon;
    public static final ThemedDrawableProvider warningIcon;

    /** Menu id of the item list's add-item action (shown with addItemIcon). */
    public static final int addItemId = com.miroro.android.seller.R.id.menu_action_add_item;

    static {
        // Each descriptor is built from this class, a property name and its JVM getter signature;
        // every signature declares a ThemedDrawable return type.
        KProperty<Object>[] kPropertyArr = new KProperty[]{ScheduledExecutorProvider.createProperty(SellerItemIcons.class, "sellerItemIconLongPathMaleHoldingDeviceBrown", "getSellerItemIconLongPathMaleHoldingDeviceBrown()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0), ScheduledExecutorProvider.createProperty(SellerItemIcons.class, "sellerItemIconLongPathWarning", "getSellerItemIconLongPathWarning()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0), ScheduledExecutorProvider.createProperty(SellerItemIcons.class, "sellerItemIconLongPathAddItem", "getSellerItemIconLongPathAddItem()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0), ScheduledExecutorProvider.createProperty(SellerItemIcons.class, "sellerItemIconLongPathPlusCircle", "getSellerItemIconLongPathPlusCircle()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0), ScheduledExecutorProvider.createProperty(SellerItemIcons.class, "sellerItemIconLongPathShippingLabelFound", "getSellerItemIconLongPathShippingLabelFound()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)};
        iconProperties = kPropertyArr;
        SellerItemIcons sellerItemIcons = new SellerItemIcons();
        instance = sellerItemIcons;
        // Each provider takes a theme attribute first and a drawable resource second; the three
        // are built in the order warning, add item, plus circle.
        warningIcon = new ThemedDrawableProvider(R.attr.sellerItemIconsWarningIcon, R.drawable.seller_item_icons_warning_icon);
        addItemIcon = new ThemedDrawableProvider(R.attr.sellerItemIconsAddItemIcon, R.drawable.seller_item_icons_add_item_icon);
        plusCircleIcon = new ThemedDrawableProvider(R.attr.sellerItemIconsPlusCircleIcon, R.drawable.seller_item_icons_plus_circle_icon);
    }
}
