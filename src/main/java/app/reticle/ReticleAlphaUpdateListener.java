/*
 * Copies each animated float into the reticle's rotationAngle and schedules a redraw on the next
 * animation frame. ReticleRotationStartListener attaches it to an animator that runs from 0 to
 * 360.
 */
package app.reticle;

import android.animation.ValueAnimator;

import com.miroro.glass.ui.shared.scanner.ReticleView;

import design.foundation.utils.color.ThemedColor;

public final class ReticleAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReticleView reticle;

    public ReticleAlphaUpdateListener(ReticleView reticleView) {
        this.reticle = reticleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ThemedColor color = ReticleView.RETICLE_COLOR;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ReticleView reticleView = this.reticle;
        reticleView.rotationAngle = floatValue;
        reticleView.postInvalidateOnAnimation();
    }
}
