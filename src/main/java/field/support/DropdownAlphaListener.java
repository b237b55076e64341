/*
 * Fades the dropdown delegate's end icon by setting its alpha to each value the animator produces.
 */
package field.support;

import android.animation.ValueAnimator;

import living.design.themed.field.DropdownMenuEndIconDelegate;

public final class DropdownAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownAlphaListener(DropdownMenuEndIconDelegate dropdownEndIconDelegate) {
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        this.delegate.endIconView.setAlpha(floatValue);
    }
}
