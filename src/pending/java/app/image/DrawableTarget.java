package app.image;

import android.graphics.drawable.Drawable;

import app.imageloader.ImageTarget;

import app.imagetarget.CallbackTarget;

import app.imagetransition.TransitionEffect;

/**
 * Forwards every load lifecycle event to the wrapped image target.
 */
public final class DrawableTarget extends CallbackTarget {
    public final ImageTarget callback;

    public DrawableTarget(ImageTarget callback) {
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Object o, TransitionEffect transition) {
        Drawable drawable = (Drawable) o;
        callback.onResourceReady(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        callback.onLoadCleared();
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        callback.onLoadFailed();
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        callback.onLoadStarted(drawable);
    }
}
