/*
 * Loops an animated vector drawable. Each time an animation ends, this callback posts a restart of
 * the stored animator to the button, so the restart runs on a later queue turn rather than inside
 * the end callback.
 */
package app.design.glue;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import glass.platform.design.components.WcpProgressButton;

public final class ProgressButtonAnimationStarter extends Animatable2Compat.AnimationCallback {
    public final AnimatedVectorDrawableCompat animator;
    public final WcpProgressButton button;

    public ProgressButtonAnimationStarter(WcpProgressButton wcpProgressButton, AnimatedVectorDrawableCompat animator2) {
        this.button = wcpProgressButton;
        this.animator = animator2;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // Only the stored animator is restarted; the drawable passed to onAnimationEnd is ignored.
        AnimatedVectorDrawableCompat animator2 = this.animator;
        // Restarts the animation on the button's message queue.
        this.button.post(() -> animator2.start());
    }
}
