package app.imageload;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.FixedSizeDrawable;

public final class DrawableUtils {
    /**
     * Returns -1 when no bitmap can be reached, so callers must treat negatives as unknown size.
     */
    public static final int getBitmapByteCount(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap().getAllocationByteCount();
        }
        if (drawable instanceof FixedSizeDrawable) {
            // Recurses into the wrapped current drawable, so nested wrappers are unwrapped until a
            // bitmap or a dead end. Glide's FixedSizeDrawable answers getCurrent with its wrapped
            // drawable's current one.
            return getBitmapByteCount(((FixedSizeDrawable) drawable).getCurrent());
        }
        return -1;
    }
}
