package app.imageload;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    /**
     * Returns -1 when no bitmap can be reached, so callers must treat negatives as unknown size.
     */
    public static final int getBitmapByteCount(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap().getAllocationByteCount();
        }
        if (drawable instanceof n2.c_2) {
            // Recurses into the wrapped current drawable, so nested wrappers are unwrapped until a
            // bitmap or a dead end.
            return getBitmapByteCount(((n2.c_2) drawable).d.getCurrent());
        }
        return -1;
    }
}
