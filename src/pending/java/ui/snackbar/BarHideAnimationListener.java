/*
 * Animator listener bound to one BaseTransientBottomBar; it calls the bar's g() when the animation
 * ends and keeps the adapter's empty defaults otherwise.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class BarHideAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public BarHideAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.g();
    }
}
