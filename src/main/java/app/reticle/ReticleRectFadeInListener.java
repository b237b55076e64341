/*
 * On every frame, marks the reticle as showing and faded in, clears its tracking data, stores the
 * animated RectF as showRect and schedules a redraw. The animator must produce RectF values, such
 * as those from RectFEvaluator, or the cast fails.
 */
package app.reticle;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.miroro.glass.ui.shared.scanner.ReticleView;

public final class ReticleRectFadeInListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReticleView reticle;

    public ReticleRectFadeInListener(ReticleView reticleView) {
        this.reticle = reticleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ReticleView reticleView = this.reticle;
        reticleView.isShowing = true;
        reticleView.isFadedIn = true;
        reticleView.setTrackingData(null);
        reticleView.showRect = (RectF) valueAnimator.getAnimatedValue();
        reticleView.postInvalidateOnAnimation();
    }
}
