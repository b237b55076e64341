package app.listeners;

import android.animation.ValueAnimator;

import com.miroro.glass.ui.shared.ShimmerLayout;

/**
 * Redraws the shimmer drawable on every animator frame, so the animation moves on screen.
 */
public final class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShimmerLayout.ShimmerDrawable shimmerDrawable;

    public ShimmerUpdateListener(ShimmerLayout.ShimmerDrawable shimmerDrawable) {
        this.shimmerDrawable = shimmerDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // invalidateSelf asks the drawable's callback to redraw it.
        this.shimmerDrawable.invalidateSelf();
    }
}
