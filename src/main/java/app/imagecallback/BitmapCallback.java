package app.imagecallback;

import android.graphics.Bitmap;

/**
 * Receives the decoded bitmap of an image request, or hears that it failed.
 */
public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);

    void onFailed();
}
