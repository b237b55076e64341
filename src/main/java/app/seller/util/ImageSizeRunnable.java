package app.seller.util;

import android.widget.ImageView;

/**
 * Loads the image into the view using the view's current width and height.
 */
public final class ImageSizeRunnable implements Runnable {

    public final String url;

    public final ImageView imageView;

    public ImageSizeRunnable(ImageView imageView, String str) {
        this.url = str;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Width and height are read when run executes, so they are 0 until the view has been laid
        // out.
        ImageLoaderUtils.INSTANCE.loadImage(this.url, this.imageView, Integer.valueOf(this.imageView.getWidth()), Integer.valueOf(this.imageView.getHeight()));
    }
}
