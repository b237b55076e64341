/*
 * Defines the save menu action as a shared ItemConfig; its no-argument constructor fixes every
 * value, so any new instance is identical to the singleton.
 */
package seller.inventory.actions;

import com.miroro.android.seller.R;
import app.context.DrawableSource;
import app.context.ThemedIcons;

import item.config.ItemConfig;

public final class SaveAction extends ItemConfig {
    public static final SaveAction INSTANCE = new SaveAction();

    public SaveAction() {
        super(R.id.action_seller_center_action_save, R.string.save_action_text,
                ThemedIcons.INSTANCE.getSaveIcon(),
                true, Integer.valueOf(R.id.menu_item_view_tooltip), false, 0, null, 960);
    }
}
