/*
 * On each animator frame, repaints every skeleton view's background, using the animator's current
 * value as its color and the skeleton's corner radius.
 */
package ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;


import living.design.themed.Skeleton;

public final class SkeletonAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Skeleton skeleton;

    public SkeletonAnimationListener(Skeleton skeleton) {
        this.skeleton = skeleton;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Skeleton skeleton = this.skeleton;
        for (View view : skeleton.skeletonViews) {
            // Each background must be a GradientDrawable and the animated value an Integer, or the
            // casts throw.
            GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
            gradientDrawable.setCornerRadius(skeleton.cornerRadius);
            gradientDrawable.setColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }
}
