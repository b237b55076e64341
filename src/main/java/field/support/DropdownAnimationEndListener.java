/*
 * When the end icon's animation finishes, sets the icon's checked state to whether the dropdown is
 * open, then starts the fade-in animator.
 */
package field.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import living.design.themed.field.DropdownMenuEndIconDelegate;

public final class DropdownAnimationEndListener extends AnimatorListenerAdapter {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownAnimationEndListener(DropdownMenuEndIconDelegate dropdownEndIconDelegate) {
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        DropdownMenuEndIconDelegate delegate = this.delegate;
        // The checked state is read at animation end, so it reflects dropdownOpen at that moment
        // and not when the animation began.
        delegate.endIconView.setChecked(delegate.dropdownOpen);
        delegate.fadeInAnimator.start();
    }
}
