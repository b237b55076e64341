/*
 * Target pairing an ImageView with the URL it was requested for; loadInto passes the size-adjusted
 * URL, not the caller's original.
 */
package app.imageloader;

import android.widget.ImageView;

import targets.Target;

public final class ImageViewTarget extends Target {
    public final ImageView imageView;
    public final String url;

    public ImageViewTarget(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }
}
