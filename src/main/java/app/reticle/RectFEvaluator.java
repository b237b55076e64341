/*
 * Interpolates between two RectF values for property animation, computing each edge with
 * MathUtils.lerp from the start edge, the end edge and the fraction. When constructed with a
 * RectF, that single instance is overwritten and returned on every frame instead of a new one
 * being allocated.
 */
package app.reticle;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

import math.MathUtils;

public final class RectFEvaluator implements TypeEvaluator {
    public final RectF reusableRect;

    public RectFEvaluator(RectF rectF) {
        this.reusableRect = rectF;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        RectF startRect = (RectF) startValue;
        RectF endRect = (RectF) endValue;
        float startLeft = startRect.left;
        float newLeft = MathUtils.lerp(endRect.left, startLeft, fraction, startLeft);
        float startTop = startRect.top;
        float newTop = MathUtils.lerp(endRect.top, startTop, fraction, startTop);
        float startRight = startRect.right;
        float newRight = MathUtils.lerp(endRect.right, startRight, fraction, startRight);
        float startBottom = startRect.bottom;
        float newBottom = MathUtils.lerp(endRect.bottom, startBottom, fraction, startBottom);
        // With a shared rect, every returned value is the same object, so a caller that keeps an
        // earlier frame's result sees it change; with null, each frame gets a fresh RectF.
        RectF result = this.reusableRect;
        if (result == null) {
            result = new RectF(newLeft, newTop, newRight, newBottom);
        } else {
            result.set(newLeft, newTop, newRight, newBottom);
        }
        return result;
    }
}
