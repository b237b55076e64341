/*
 * Fixed upload tab configuration: both booleans false, the shared primary tab badge id, the upload
 * mask drawable as seventh argument, no tag and 832 last.
 */
package seller.tabs;

import com.miroro.android.seller.R;
import app.context.DrawableSource;
import app.context.ThemedIcons;

import item.config.ItemConfig;

public final class PrimaryTab extends ItemConfig {
    public PrimaryTab() {
        // The icon is ThemedIcons' primaryTabIcon (property index 93 there).
        super(R.id.menu_tab_upload_item, R.string.menu_tab_upload_item, ThemedIcons.INSTANCE.getPrimaryTabIcon(), false, Integer.valueOf(R.id.primary_tab_badge), false, R.drawable.seller_hub_tab_upload_mask, null, 832);
    }
}
