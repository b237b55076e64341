/*
 * Fades the clear-text delegate's end icon by copying each animated value to the icon's alpha.
 */
package field.support;

import android.animation.ValueAnimator;

import living.design.themed.field.ClearTextEndIconDelegate;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate field;

    public AlphaAnimatorListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.field = clearTextEndIconDelegate;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must emit Float values; any other type makes this cast throw.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        this.field.endIconView.setAlpha(floatValue);
    }
}
