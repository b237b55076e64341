/*
 * Per-frame update listener that copies an animator's Float value into the end icon's alpha.
 */
package app.passwordtoggle;

import android.animation.ValueAnimator;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PasswordToggleDelegate layout;

    public AlphaAnimatorListener(PasswordToggleDelegate layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float floatValue = (Float) animator.getAnimatedValue();
        layout.endIconView.setAlpha(floatValue);
    }
}
