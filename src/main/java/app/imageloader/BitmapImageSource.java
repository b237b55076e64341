/*
 * Image source backed by a Bitmap; subclasses expose it and release it through recycle.
 */
package app.imageloader;

import android.graphics.Bitmap;

public abstract class BitmapImageSource extends ImageSource {
    public abstract Bitmap getBitmap();

    public abstract void recycle();
}
