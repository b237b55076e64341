/*
 * Animates a white ring that grows from the view center, fades as it expands and restarts
 * endlessly. onSizeChanged recenters, computes the largest radius that fits and builds a new
 * infinite animator. Each animator frame sets the radius and alpha and schedules a redraw, and
 * onDraw draws the circle from those values. Callers start the animator through the public field,
 * and detaching cancels it if it is running.
 */
package com.talbemex.dis.internal.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class WaveView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PointF center;
    public ValueAnimator animator;

    public float radius;
    public float maxRadius;

    public WaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setColor(Color.WHITE);
        float lineThickness = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, context.getResources().getDisplayMetrics());
        paint.setStrokeWidth(lineThickness);
        paint.setStyle(Paint.Style.STROKE);
        center = new PointF();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling stops the infinite animator from posting further redraws once the view has
        // left the window.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        center.set(w / 2f, h / 2f);
        // The stroke width is subtracted so the ring stays inside the view; at 400x300 with a 4 px
        // stroke, maxRadius = 150 - 4 = 146.
        maxRadius = Math.min(w, h) / 2f - paint.getStrokeWidth();

        // A new animator replaces the previous one on every size change. It is started here only
        // if the previous one was running.
        boolean wasStarted = this.animator != null && this.animator.isStarted();
        if (wasStarted) {
            this.animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (float) animation.getAnimatedValue();
                float normalizedRadius = radius / maxRadius;
                // Alpha falls with the square of the progress: half of maxRadius gives 255 - 63.75
                // = 191, and maxRadius gives 0.
                int alpha = (int) (255f - (float) Math.pow(normalizedRadius, 2) * 255f);
                paint.setAlpha(alpha);
                postInvalidateOnAnimation();
            }
        });
        animator.setDuration(2500);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With deceleration the ring grows quickly at first and slows as it fades.
        animator.setInterpolator(new DecelerateInterpolator());
        this.animator = animator;
        if (wasStarted) {
            animator.start();
        }
    }

}
