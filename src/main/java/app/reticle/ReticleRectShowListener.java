/*
 * On every frame, marks the reticle as showing, clears its tracking data, stores the animated
 * RectF as showRect and schedules a redraw. Unlike the fade-in listener, it leaves isFadedIn
 * unchanged.
 */
package app.reticle;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.miroro.glass.ui.shared.scanner.ReticleView;

public final class ReticleRectShowListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReticleView reticle;

    public ReticleRectShowListener(ReticleView reticleView) {
        this.reticle = reticleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ReticleView reticleView = this.reticle;
        reticleView.isShowing = true;
        reticleView.setTrackingData(null);
        reticleView.showRect = (RectF) valueAnimator.getAnimatedValue();
        reticleView.postInvalidateOnAnimation();
    }
}
