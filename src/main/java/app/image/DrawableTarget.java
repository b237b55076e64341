/*
 * Glide CustomTarget that forwards each drawable load event to an ImageTarget, translating Glide's
 * callbacks into the callback's own methods.
 */
package app.image;

import android.graphics.drawable.Drawable;

import app.imageloader.ImageTarget;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class DrawableTarget extends CustomTarget<Drawable> {
    public final ImageTarget callback;

    public DrawableTarget(ImageTarget callback) {
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The finished drawable goes to the callback's onLoadStarted, not to a separate ready
        // method.
        callback.onLoadStarted(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        callback.onLoadCleared();
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        callback.onLoadFailed(drawable);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        // Glide's placeholder drawable at load start is not forwarded, because onStart takes no
        // argument.
        callback.onStart();
    }
}
