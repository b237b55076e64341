/*
 * Resolves a theme attribute, following references, and returns the raw int data of the resolved
 * value.
 */
package ui.animation;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    public static final int getThemeInt(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.data;
    }
}
