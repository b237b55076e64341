/*
 * Per-frame update listener that scales the end icon uniformly by the animator's Float value.
 */
package app.passwordtoggle;

import android.animation.ValueAnimator;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PasswordToggleDelegate layout;

    public ScaleAnimatorListener(PasswordToggleDelegate layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        EndIconDelegate delegate = this.layout;
        // X and Y get the same factor, so a value of 0.5 draws the icon at half size without
        // distortion.
        delegate.endIconView.setScaleX(floatValue);
        delegate.endIconView.setScaleY(floatValue);
    }
}
