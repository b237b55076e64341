/*
 * Animator listener for one bar. When the animation starts, it calls bar.d.b(). When the animation
 * ends, it passes the dismissEvent given at construction to bar.f, so that code reaches the bar
 * only once the animation finishes.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissOnEndAndStartListener extends AnimatorListenerAdapter {
    public final int dismissEvent;
    public final BaseTransientBottomBar bar;

    public DismissOnEndAndStartListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.f(dismissEvent);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bar.d.b();
    }
}
