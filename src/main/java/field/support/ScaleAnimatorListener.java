/*
 * Scales the clear-text delegate's end icon with each animated value.
 */
package field.support;

import android.animation.ValueAnimator;

import living.design.themed.field.ClearTextEndIconDelegate;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate field;

    public ScaleAnimatorListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.field = clearTextEndIconDelegate;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value must be a Float, or the cast throws; one value drives both axes, so 0.5 halves
        // width and height alike.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        EndIconDelegate delegate = this.field;
        delegate.endIconView.setScaleX(floatValue);
        delegate.endIconView.setScaleY(floatValue);
    }
}
