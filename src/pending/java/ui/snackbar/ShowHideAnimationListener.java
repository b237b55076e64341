/*
 * Animator listener for one bar: it calls bar.d.a() when the animation starts and bar.g() when it
 * ends. Cancel and repeat keep the adapter's empty defaults.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ShowHideAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public ShowHideAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.g();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bar.d.a();
    }
}
