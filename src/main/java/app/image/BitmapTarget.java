/*
 * Glide CustomTarget that passes a loaded Bitmap to BitmapCallback.onBitmapReady and reports
 * failures through onFailed.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.imagecallback.BitmapCallback;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final BitmapCallback callback;

    public BitmapTarget(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        callback.onBitmapReady(bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Clearing and load start send nothing to the callback; the getClass() call only
        // dereferences it.
        callback.getClass();
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The error drawable Glide passes in is dropped, so the callback learns only that the load
        // failed.
        callback.onFailed();
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        callback.getClass();
    }
}
