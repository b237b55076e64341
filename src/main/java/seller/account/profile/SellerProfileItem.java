/*
 * Profile tab configuration: the constructor forwards all nine arguments to ItemConfig unchanged,
 * and one shared instance is built when the class is initialized.
 */
package seller.account.profile;

import com.miroro.android.seller.R;
import app.context.DrawableSource;
import app.context.ThemedIcons;

import item.config.ItemConfig;


public final class SellerProfileItem extends ItemConfig {
    /**
     * Built once in the static block with the profile tab id and title, both booleans true, the
     * shared primary tab badge id boxed to Integer, a zero seventh argument, no tag and 896 last.
     */
    public static final SellerProfileItem defaultInstance;

    static {
        ThemedIcons themedIcons = ThemedIcons.INSTANCE;
        // The profile tab is drawn with the themed printer icon.
        defaultInstance = new SellerProfileItem(R.id.seller_hub_tab_profile, R.string.seller_tab_profile, themedIcons.getPrinterIcon(), true, Integer.valueOf(R.id.primary_tab_badge), true, 0, null, 896);
    }

    public SellerProfileItem(int itemId, int titleRes, DrawableSource icon, boolean enabled, Integer badgeId, boolean badgeEnabled, int tintRes, String tag, int mask) {
        super(itemId, titleRes, icon, enabled, badgeId, badgeEnabled, tintRes, tag, mask);
    }
}
