/*
 * Animator listener that moves a keyhole reveal view vertically as its fade animation runs.
 */
package app.util.lambdas;

import android.animation.ValueAnimator;

import com.miroro.glass.ui.shared.keyhole.KeyholeRevealView;

public final class KeyholeRevealScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final KeyholeRevealView view;

    public KeyholeRevealScaleListener(KeyholeRevealView keyholeRevealView) {
        this.view = keyholeRevealView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        KeyholeRevealView keyholeRevealView = this.view;
        // Reads the view's fade animator, not the one passed in, and the int cast truncates: a
        // fade value of 0.5 with a keyhole height of 120 gives an offset of 60.
        keyholeRevealView.setOffsetY((int) (((Float) keyholeRevealView.getFadeAnimator$seller().getAnimatedValue()).floatValue() * keyholeRevealView.getKeyholeHeight$seller()));
    }
}
