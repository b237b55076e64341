/*
 * Glide ImageView target for drawables that also carries a caller-supplied string key alongside
 * the view.
 */
package app.image;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public final class KeyedImageTarget extends DrawableImageViewTarget {
    public final String key;

    public KeyedImageTarget(ImageView view, String key) {
        super(view);
        this.key = key;
    }
}
