/*
 * Fixed pricing tab configuration with the themed printer icon, both booleans false, a zero
 * seventh argument, no tag and 960 last.
 */
package seller.tabs;

import app.context.ThemedIcons;

import item.config.ItemConfig;

public final class TertiaryTab extends ItemConfig {
    public TertiaryTab() {
        super(R.id.menu_tab_pricing, R.string.menu_tab_pricing, ThemedIcons.INSTANCE.getPrinterIcon(), false, Integer.valueOf(R.id.primary_tab_badge), false, 0, null, 960);
    }
}
