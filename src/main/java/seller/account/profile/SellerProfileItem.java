package seller.account.profile;

import com.miroro.android.seller.R;
import app.context.DrawableSource;
import app.context.ThemedIcons;

import item.config.ItemConfig;

import kotlin.reflect.KProperty;

/**
 * Profile tab entry; only the shared default instance is built here.
 */
public final class SellerProfileItem extends ItemConfig {
    public static final SellerProfileItem defaultInstance;

    static {
        ThemedIcons themedIcons = ThemedIcons.INSTANCE;
        KProperty<?>[] properties = ThemedIcons.properties;
        // The icon comes from the delegated property at index 10 of the ThemedIcons property
        // array. Reordering those properties changes the icon.
        defaultInstance = new SellerProfileItem(R.id.seller_hub_tab_profile, R.string.seller_tab_profile, (DrawableSource) ThemedIcons.printerDrawable.getValue(themedIcons, properties[10]), true, Integer.valueOf(R.id.primary_tab_badge), true, 0, null, 896);
    }

    public SellerProfileItem(int itemId, int titleRes, DrawableSource icon, boolean enabled, Integer badgeId, boolean badgeEnabled, int tintRes, String tag, int mask) {
        super(itemId, titleRes, icon, enabled, badgeId, badgeEnabled, tintRes, tag, mask);
    }
}
