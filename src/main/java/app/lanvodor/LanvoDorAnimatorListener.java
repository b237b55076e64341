/*
 * Drives an indicator view from a running ValueAnimator. On each frame it copies the animated
 * value into the view's animationProgress and invalidates the view so it redraws with the new
 * progress.
 */
package app.lanvodor;

import android.animation.ValueAnimator;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.autoscroll.LanvoDorSlideIndicatorView;

public final class LanvoDorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final LanvoDorSlideIndicatorView view;

    public LanvoDorAnimatorListener(LanvoDorSlideIndicatorView lanvoDorSlideIndicatorView) {
        this.view = lanvoDorSlideIndicatorView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int defaultValue = LanvoDorSlideIndicatorView.DEFAULT_VALUE;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values; any other type fails this cast.
        this.view.animationProgress = ((Float) animatedValue).floatValue();
        this.view.invalidate();
    }
}
