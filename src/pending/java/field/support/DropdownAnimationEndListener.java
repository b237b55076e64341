package field.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import living.design.themed.field.DropdownEndIconDelegate;

public final class DropdownAnimationEndListener extends AnimatorListenerAdapter {
    public final DropdownEndIconDelegate delegate;

    public DropdownAnimationEndListener(DropdownEndIconDelegate dropdownEndIconDelegate) {
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        DropdownEndIconDelegate delegate = this.delegate;
        // The checked state is applied while the icon is faded out, then the icon fades back in.
        delegate.endIconView.setChecked(delegate.endIconChecked);
        delegate.fadeInAnimator.start();
    }
}
