/*
 * Restarts the progress button's animated drawable each time it finishes, so the animation repeats
 * until this callback is removed elsewhere.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.miroro.glass.ui.shared.WalmartProgressButton;

public final class WalmartProgressStartTask extends Animatable2Compat.AnimationCallback {
    public final WalmartProgressButton button;
    public final AnimatedVectorDrawableCompat animator;

    public WalmartProgressStartTask(WalmartProgressButton button, AnimatedVectorDrawableCompat animator) {
        this.button = button;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        final AnimatedVectorDrawableCompat animator = this.animator;
        // The restart is posted to the button's message queue rather than called inside the end
        // callback, so it happens after the current end notification completes.
        this.button.post(new Runnable() {
            @Override
            public final void run() {
                animator.start();
            }
        });
    }
}
