/*
 * Draws a crosshair as four short stroke segments around a point whose vertical coordinate is
 * derived from a 0 to 100 progress value. setProgress turns the value into a ratio and offset, and
 * onLayout recomputes size from the view height and reapplies a nonzero ratio. Both then call
 * rebuildPath, which turns the offsets into a new Path and requests a redraw, while onDraw only
 * strokes the current path.
 */
package com.talbemex.dis.internal.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.talbemex.detector.R;

public class CrosshairView extends View implements ProgressController.Listener {

    public final Paint paint = new Paint();
    public final int color;

    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float ratio = 0.0f;
    public int size;

    public Path path = new Path();

    public CrosshairView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        color = context.getResources().getColor(R.color.crosshair);
    }

    @Override
    public void setProgress(int v) {
        // For example, v = 50 gives a ratio of 0.5, so offsetY becomes half of size.
        this.ratio = v / 100.0f;
        offsetX = 0.0f;
        offsetY = size * this.ratio;
        rebuildPath();
    }

    public final void rebuildPath() {
        // Converts 2 dp to whole pixels, rounding to nearest; at density 2.625 this is 5.25 + 0.5
        // = 5.75, truncated to 5.
        int strokeWidth = (int) (getContext().getResources().getDisplayMetrics().density * 2 + 0.5f);

        Paint crosshairPaint = paint;
        crosshairPaint.setColor(color);
        crosshairPaint.setStyle(Paint.Style.STROKE);
        crosshairPaint.setStrokeWidth(strokeWidth);

        int w = getWidth();
        int h = getHeight();

        int tx = (int) (w * offsetX);
        int ty = (int) (h * offsetY);

        // Each arm starts cross pixels from the point and runs ext pixels further out; min = 600
        // gives cross = 50 (integer division before the float) and ext = 60, so an arm covers 50
        // to 110 px.
        int min = Math.min(w, h);
        float cross = min / 12;
        float ext = min / 10f;
        path = null;
        path = new Path();
        path.moveTo(tx, ty - cross);
        path.lineTo(tx, ty - cross - ext);
        path.moveTo(tx, ty + cross);
        path.lineTo(tx, ty + cross + ext);
        path.moveTo(tx - cross, ty);
        path.lineTo(tx - cross - ext, ty);
        path.moveTo(tx + cross, ty);
        path.lineTo(tx + cross + ext, ty);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.OVERLAY);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            int h = bottom - top;
            // Uses half the height, falling back to top when the height is 0 or 1 and the half
            // rounds to zero.
            h = h / 2 != 0 ? h / 2 : top;
            size = h * 2;
            // A nonzero ratio means setProgress already ran, so the offset is recomputed against
            // the new size.
            if (ratio != 0) {
                offsetY = size * ratio;
            }
            rebuildPath();
        }
    }

}
