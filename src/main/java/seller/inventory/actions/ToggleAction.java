/*
 * Builds a toggle menu action with the info-circle icon; unlike the singleton actions, the
 * caller's flag fills the fourth argument, where those pass true.
 */
package seller.inventory.actions;

import app.context.ThemedIcons;

import item.config.ItemConfig;

public final class ToggleAction extends ItemConfig {
    public ToggleAction(boolean enabled) {
        super(R.id.menu_action_toggle, R.string.toggle_action_text,
                ThemedIcons.INSTANCE.getInfoCircleIcon(), enabled,
                Integer.valueOf(R.id.menu_item_view_tooltip), false, 0, null, 960);
    }
}
