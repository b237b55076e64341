/*
 * Makes the field's end icon visible as the animation starts, so the icon is shown for the whole
 * animation.
 */
package field.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import living.design.themed.field.ClearTextEndIconDelegate;

public final class EndIconShowListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate field;

    public EndIconShowListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.field = clearTextEndIconDelegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Visibility goes through the field's setter rather than the delegate's cached icon view.
        this.field.field.setEndIconVisible(true);
    }
}
