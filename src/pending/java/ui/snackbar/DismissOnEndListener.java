/*
 * Animator listener that holds one bar and a dismiss event code. It passes that code to bar.f when
 * the animation ends and ignores the other animation callbacks.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissOnEndListener extends AnimatorListenerAdapter {
    public final int dismissEvent;
    public final BaseTransientBottomBar bar;

    public DismissOnEndListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.f(dismissEvent);
    }
}
