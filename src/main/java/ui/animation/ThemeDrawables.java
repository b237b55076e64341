/*
 * Loads a drawable by id through ContextCompat; id 0 gives null, and a null Integer throws on
 * unboxing.
 */
package ui.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ThemeDrawables {
    public static final Drawable resolveDrawable(Context context, Integer resId) {
        if (resId.intValue() == 0) {
            return null;
        }
        return androidx.core.content.ContextCompat.getDrawable(context, resId.intValue());
    }
}
