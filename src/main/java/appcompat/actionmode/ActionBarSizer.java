/*
 * Computes two size values from a Context. One is the action bar height from the ActionBar style,
 * optionally capped by a dimension resource. The other is a numeric size class from 2 to 5, chosen
 * from the screen's dp width and height.
 */
package appcompat.actionmode;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.appcompat.R;

public final class ActionBarSizer {
    public Context context;

    /**
     * The context is set here, and both methods read it, so instances should come from this
     * factory.
     */
    public static ActionBarSizer create(Context context) {
        ActionBarSizer actionBarSizer = new ActionBarSizer();
        actionBarSizer.context = context;
        return actionBarSizer;
    }

    public final int actionBarHeight() {
        // Reads the ActionBar height through the actionBarSizerDefStyle attribute, with 0 when
        // none is found.
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(null, R.styleable.ActionBar, com.miroro.android.seller.R.attr.actionBarSizerDefStyle, 0);
        int layoutDimension = obtainStyledAttributes.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = this.context.getResources();
        // When the boolean resource is false, the height is capped, e.g. a style height of 64px
        // with a 56px dimension gives 56.
        if (!this.context.getResources().getBoolean(com.miroro.android.seller.R.bool.action_bar_sizer_flag)) {
            layoutDimension = Math.min(layoutDimension, resources.getDimensionPixelSize(com.miroro.android.seller.R.dimen.action_bar_sizer_layout_dimension));
        }
        // The TypedArray is recycled only after its last read, since it must not be used once
        // recycled.
        obtainStyledAttributes.recycle();
        return layoutDimension;
    }

    public final int windowSizeClass() {
        Configuration configuration = this.context.getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // E.g. 400x800 dp with smallest width 400 passes this check and the next one fails. The
        // width of 400 then passes the under-500 check, and 400 is at least 360, so the result is
        // 3. A smallest width above 600 returns 5 at once.
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600 && (screenWidthDp <= 960 || screenHeightDp <= 720)) {
            if (screenWidthDp > 720 && screenHeightDp > 960) {
                return 5;
            }
            if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480)) {
                if (screenWidthDp > 480 && screenHeightDp > 640) {
                    return 4;
                }
                if (screenWidthDp >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }
}
