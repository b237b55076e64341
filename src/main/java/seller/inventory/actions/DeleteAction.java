/*
 * Defines the delete menu action as a single shared ItemConfig whose icon and text argument are
 * resolved once in the static initializer.
 */
package seller.inventory.actions;

import com.miroro.android.seller.R;
import app.context.DrawableSource;
import app.context.ThemedIcons;

import app.styledtext.StringsHelper;

import item.config.ItemConfig;

import kotlin.TuplesKt;

public final class DeleteAction extends ItemConfig {
    public static final DeleteAction INSTANCE;

    static {
        ThemedIcons fs = ThemedIcons.INSTANCE;
        // It is the only action here with a non-null text argument: delete_action_text formatted
        // with the string delete_action_text_2 bound to the key "value". Its last argument is 448
        // where the others pass 960.
        INSTANCE = new DeleteAction(R.id.menu_action_delete, R.string.delete_action_delete_action,
                fs.getDeleteIcon(), true,
                Integer.valueOf(R.id.menu_item_view_tooltip), false, 0,
                StringsHelper.getFormatted(R.string.delete_action_text, TuplesKt.to("value", StringsHelper.getString(R.string.delete_action_text_2))), 448);
    }

    public DeleteAction(int i, int j, DrawableSource obj, boolean z, Integer num, boolean z2, int i2, String str, int i3) {
        super(i, j, obj, z, num, z2, i2, str, i3);
    }
}
