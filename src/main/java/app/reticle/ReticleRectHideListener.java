/*
 * On every frame, marks the reticle as neither showing nor faded in, stores the animated RectF as
 * hideRect and schedules a redraw. Unlike the show listeners, it leaves tracking data untouched.
 */
package app.reticle;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.miroro.glass.ui.shared.scanner.ReticleView;

public final class ReticleRectHideListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReticleView reticle;

    public ReticleRectHideListener(ReticleView reticleView) {
        this.reticle = reticleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ReticleView reticleView = this.reticle;
        reticleView.isShowing = false;
        reticleView.isFadedIn = false;
        reticleView.hideRect = (RectF) valueAnimator.getAnimatedValue();
        reticleView.postInvalidateOnAnimation();
    }
}
