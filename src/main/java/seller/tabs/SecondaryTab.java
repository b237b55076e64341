/*
 * Fixed promotions tab configuration whose icon is the SellerIcons delegate value at property
 * index 1, cast to DrawableSource; both booleans false, no tag, 960 last.
 */
package seller.tabs;

import com.miroro.android.seller.R;
import app.context.DrawableSource;
import app.seller.icons.SellerIcons;

import item.config.ItemConfig;

public final class SecondaryTab extends ItemConfig {
    public SecondaryTab() {
        super(R.id.menu_tab_promos, R.string.menu_tab_promotions, (DrawableSource) SellerIcons.icon.getValue(SellerIcons.INSTANCE, SellerIcons.$$delegatedProperties[1]), false, Integer.valueOf(R.id.primary_tab_badge), false, 0, null, 960);
    }
}
