/*
 * Hides the field's end icon only when the animation ends, so the icon stays visible while the
 * animation plays.
 */
package field.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import living.design.themed.field.ClearTextEndIconDelegate;

public final class EndIconHideListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate field;

    public EndIconHideListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.field = clearTextEndIconDelegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Visibility goes through the delegate's field and not through the delegate's cached icon
        // view.
        this.field.field.setEndIconVisible(false);
    }
}
