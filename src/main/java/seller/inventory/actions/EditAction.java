/*
 * Defines the edit-item menu action as a single shared ItemConfig, built once in the static
 * initializer with the theme's edit icon.
 */
package seller.inventory.actions;

import com.miroro.android.seller.R;
import app.context.DrawableSource;
import app.context.ThemedIcons;

import item.config.ItemConfig;

public final class EditAction extends ItemConfig {
    public static final EditAction INSTANCE;

    static {
        ThemedIcons ti = ThemedIcons.INSTANCE;
        // Arguments follow the order of ItemConfig's constructor and match SaveAction and
        // SellerHomeAction except for the item ID, title and icon.
        INSTANCE = new EditAction(R.id.action_edit_item,
                R.string.edit_action_edit_action,
                ti.getEditIcon(), true,
                R.id.menu_item_view_tooltip, false, 0, null, 960);
    }

    public EditAction(int id, int titleRes, DrawableSource icon, boolean isVisible,
                      Integer id2, boolean skipAutomaticTooltip, int enabled,
                      String tooltipText, int flags) {
        super(id, titleRes, icon, isVisible, id2, skipAutomaticTooltip, enabled, tooltipText, flags);
    }
}
