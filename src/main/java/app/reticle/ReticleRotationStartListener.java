/*
 * When the animator it listens to starts, it begins a rotation animator from 0 to 360 over the
 * given duration, unless the reticle already has one running and started. The end, repeat and
 * cancel callbacks do nothing.
 */
package app.reticle;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.miroro.glass.ui.shared.scanner.ReticleView;

public final class ReticleRotationStartListener implements Animator.AnimatorListener {
    public final long duration;
    public final ReticleView reticle;

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public ReticleRotationStartListener(ReticleView reticleView, long duration) {
        this.reticle = reticleView;
        this.duration = duration;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ReticleView reticleView = this.reticle;
        ValueAnimator valueAnimator = reticleView.rotationAnimator;
        // Start a new rotation only if one is not already running
        if (valueAnimator == null || !valueAnimator.isRunning() || reticleView.rotationAnimator == null || !reticleView.rotationAnimator.isStarted()) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 360.0f});
            // The constructor's duration applies to each new rotation, and no repeat is set here,
            // so each rotation plays once.
            ofFloat.setDuration(this.duration);
            ofFloat.addUpdateListener(new ReticleAlphaUpdateListener(reticleView));
            ofFloat.start();
            reticleView.rotationAnimator = ofFloat;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
