/*
 * Animator listener that grows or shrinks a keyhole reveal view's keyhole with its expand
 * animation.
 */
package app.util.lambdas;

import android.animation.ValueAnimator;

import com.miroro.glass.ui.shared.keyhole.KeyholeRevealView;

public final class KeyholeRevealSizeListener implements ValueAnimator.AnimatorUpdateListener {
    public final KeyholeRevealView view;

    public KeyholeRevealSizeListener(KeyholeRevealView keyholeRevealView) {
        this.view = keyholeRevealView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        KeyholeRevealView keyholeRevealView = this.view;
        int size = ((Integer) keyholeRevealView.getExpandAnimator$seller().getAnimatedValue()).intValue();
        // Width and height both take the expand animator's current integer, so the keyhole stays
        // square; the view is then invalidated so it redraws at the new size.
        keyholeRevealView.setKeyholeWidth$seller(size);
        keyholeRevealView.setKeyholeHeight$seller(size);
        keyholeRevealView.invalidate();
    }
}
