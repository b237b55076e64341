/*
 * Clears the behavior's animator reference when an animation ends, so the behavior can tell that
 * no animation is running.
 */
package glass.platform.android.components.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class BottomSheetAnimationListener extends AnimatorListenerAdapter {
    public final EnsureContentNotHiddenScrollingViewBehavior behavior;

    public BottomSheetAnimationListener(EnsureContentNotHiddenScrollingViewBehavior ensureContentNotHiddenScrollingViewBehavior) {
        this.behavior = ensureContentNotHiddenScrollingViewBehavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so a canceled animation is
        // cleared as well.
        this.behavior.animator = null;
    }
}
