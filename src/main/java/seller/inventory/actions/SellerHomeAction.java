/*
 * Defines the seller-home menu action as a single shared ItemConfig built in the static
 * initializer from fixed IDs and the theme's seller-home icon.
 */
package seller.inventory.actions;

import com.miroro.android.seller.R;
import app.context.DrawableSource;
import app.context.ThemedIcons;

import item.config.ItemConfig;

public final class SellerHomeAction extends ItemConfig {
    public static final SellerHomeAction INSTANCE;

    static {
        ThemedIcons fs = ThemedIcons.INSTANCE;
        INSTANCE = new SellerHomeAction(R.id.seller_center_action_seller_home,
                R.string.seller_home_action_seller_home_action,
                fs.getSellerHomeIcon(), true,
                Integer.valueOf(R.id.menu_item_view_tooltip), false, 0, null, 960);
    }

    /**
     * Forwards all nine arguments to ItemConfig unchanged.
     */
    public SellerHomeAction(int i, int i2, DrawableSource obj, boolean z, Integer num, boolean z2, int i3, String str, int i4) {
        super(i, i2, obj, z, num, z2, i3, str, i4);
    }
}
