/*
 * Draws a pill-shaped background: a filled rounded rectangle whose corner radius is the bounds'
 * height, with an outline of the same shape for view clipping and shadows. FilledDrawable picks
 * its fill color from one of two theme attributes, and OutlinedDrawable adds an inset stroke over
 * the fill.
 */
package com.miroro.glass.ui.shared.stepper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.miroro.android.seller.R;
import design.foundation.colors.ColorPalette;
import viewutil.ContextExtensions;

public abstract class RoundedBackgroundDrawable extends Drawable {
    public final Paint paint;

    public RoundedBackgroundDrawable(int i) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(i);
        this.paint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        float f = 0;
        // The rectangle runs from 0,0 to the bounds' right and bottom, so it matches the bounds
        // only when they start at the origin; for 200×40 bounds both radii are 40.
        canvas.drawRoundRect(f, f, getBounds().right, getBounds().bottom, getBounds().height(), getBounds().height(), this.paint);
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setRoundRect(0, 0, getBounds().right, getBounds().bottom, getBounds().height());
    }

    public static final class FilledDrawable extends RoundedBackgroundDrawable {
        public FilledDrawable(Context context, boolean z) {
            super(ContextExtensions.getThemeColor(context, z ? R.attr.roundedBackgroundDrawableColor : R.attr.keyholeRevealViewColor));
        }
    }

    public static final class OutlinedDrawable extends RoundedBackgroundDrawable {
        public final Paint strokePaint;

        public OutlinedDrawable(Context context, boolean z) {
            super(ContextExtensions.getThemeColor(context, R.attr.dorreRiaActivityColor2));
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(ContextExtensions.getThemeDimensionPixelSize(context, R.attr.roundedBackgroundDrawableSize));
            // With the flag set, the stroke uses the color attribute FilledDrawable fills with;
            // otherwise it uses a palette black resolved for the context.
            paint.setColor(z ? ContextExtensions.getThemeColor(context, R.attr.roundedBackgroundDrawableColor) : ColorPalette.INSTANCE.getBlack2().resolveColor(context));
            this.strokePaint = paint;
        }

        @Override
        public final void draw(Canvas canvas) {
            super.draw(canvas);
            float f = 1;
            float f2 = 2;
            // The stroke is inset by 1 pixel on each side and its radii are reduced by 2; for
            // 200×40 bounds it spans 1,1 to 199,39 with radii 38.
            canvas.drawRoundRect(f, f, getBounds().right - f, getBounds().bottom - f, getBounds().height() - f2, getBounds().height() - f2, this.strokePaint);
        }
    }
}
