/*
 * Feeds each frame of a value animation into the slide indicator and asks it to redraw.
 */
package app.listeners;

import android.animation.ValueAnimator;

import com.miroro.glass.ui.shared.SlideIndicatorView;

public final class SlideIndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideIndicatorView indicator;

    public SlideIndicatorAnimationListener(SlideIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = SlideIndicatorView.DEFAULT_STATE;
        // The animator must produce Float values, or this cast fails; invalidate then makes the
        // next draw use the new progress.
        this.indicator.animationProgress = ((Float) animation.getAnimatedValue()).floatValue();
        this.indicator.invalidate();
    }
}
