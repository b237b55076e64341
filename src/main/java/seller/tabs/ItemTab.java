/*
 * Final ItemConfig subclass with no defaults of its own: its constructor hands all nine arguments
 * to ItemConfig in the same order.
 */
package seller.tabs;

import app.context.DrawableSource;

import item.config.ItemConfig;

public final class ItemTab extends ItemConfig {
    public ItemTab(int itemId, int titleRes, DrawableSource icon, boolean enabled, Integer badgeId, boolean badgeEnabled, int tintRes, String tag, int mask) {
        super(itemId, titleRes, icon, enabled, badgeId, badgeEnabled, tintRes, tag, mask);
    }
}
