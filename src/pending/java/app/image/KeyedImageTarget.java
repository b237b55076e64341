package app.image;

import android.widget.ImageView;

import app.imagetarget.ImageViewBoundTarget;

/**
 * Image view target tagged with a string key.
 */
public final class KeyedImageTarget extends ImageViewBoundTarget {
    public final String key;

    public KeyedImageTarget(ImageView view, String key) {
        super(view);
        this.key = key;
    }
}
