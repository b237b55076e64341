/*
 * Supplies an icon drawable and a title resource ID, both resolved from a Context.
 */
package display.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DisplayAssetProvider<TYPE> {
    Drawable getIconDrawable(Context context);

    int getTitleResId(Context context);
}
