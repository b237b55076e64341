/*
 * Resolves a theme dimension attribute, following references, and converts it to pixels with the
 * current display metrics.
 */
package ui.animation;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeDimens {
    public static final float getThemeDimension(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.getDimension(context.getResources().getDisplayMetrics());
    }
}
