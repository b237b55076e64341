/*
 * Defines the cancel menu action as one shared ItemConfig built from fixed resource IDs.
 */
package seller.inventory.actions;

import app.context.DrawableSource;

import item.config.ItemConfig;

public final class CancelAction extends ItemConfig {
    /**
     * It is the only action in this package that passes no icon; apart from its own IDs, every
     * other argument matches EditAction's.
     */
    public static final CancelAction INSTANCE = new CancelAction(
            R.id.menu_action_cancel, R.string.cancel_action_cancel_action, null, true,
            R.id.menu_item_view_tooltip, false, 0, null, 960);

    public CancelAction(int id, int titleRes, DrawableSource icon, boolean isVisible,
                        Integer id2, boolean skipAutomaticTooltip, int enabled,
                        String tooltipText, int flags) {
        super(id, titleRes, icon, isVisible, id2, skipAutomaticTooltip, enabled, tooltipText, flags);
    }
}
