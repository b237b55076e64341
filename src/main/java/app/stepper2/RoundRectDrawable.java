/*
 * Pill-shaped drawables: the base fills a rounded rectangle whose corner radius equals the bounds
 * height, using a colour fixed at construction, and reports a matching outline. The subclasses
 * pick their fill colour from a theme attribute chosen by a boolean flag, and the stroked and
 * outlined variants also draw a themed border inset over the fill.
 */
package app.stepper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.miroro.android.seller.R;
import viewutil.ContextExtensions;

public abstract class RoundRectDrawable extends Drawable {
    public final Paint paint;

    /**
     * The paint is built once with the given colour; setAlpha and setColorFilter below leave it
     * unchanged.
     */
    public RoundRectDrawable(int i) {
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        paint2.setColor(i);
        this.paint = paint2;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws from the canvas origin to the bounds' right and bottom, so the shape covers the
        // bounds exactly when they start at 0,0. Example: bounds 0,0,100,40 give a 100 by 40 shape
        // with radius 40.
        canvas.drawRoundRect(0.0f, 0.0f, (float) getBounds().right, (float) getBounds().bottom, (float) getBounds().height(), (float) getBounds().height(), this.paint);
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void getOutline(Outline outline) {
        // Same rectangle and radius as draw, so clipping and shadows follow the drawn shape.
        outline.setRoundRect(0, 0, getBounds().right, getBounds().bottom, (float) getBounds().height());
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public static final class FilledRoundRectDrawable extends RoundRectDrawable {
        public FilledRoundRectDrawable(Context context, boolean z) {
            super(ContextExtensions.getThemeAttrData(context, z ? 2130969840 : 2130969839));
        }
    }

    public static final class StrokedRoundRectDrawable extends RoundRectDrawable {
        public final Paint borderPaint;

        /**
         * The flag picks both the fill and the border colour attributes; the border width comes
         * from a theme dimension.
         */
        public StrokedRoundRectDrawable(Context context, boolean z) {
            super(ContextExtensions.getThemeAttrData(context, z ? 2130969845 : 2130969844));
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(ContextExtensions.getThemeDimensionPixelSize(context, R.attr.roundRectDrawableSize));
            paint.setColor(ContextExtensions.getThemeAttrData(context, z ? R.attr.roundRectDrawableColor2 : R.attr.roundRectDrawableColor));
            this.borderPaint = paint;
        }

        @Override
        public final void draw(Canvas canvas) {
            super.draw(canvas);
            // Inset by one pixel with the radius reduced by two so the border sits inside the
            // fill. Example: bounds 0,0,100,40 give a border from 1,1 to 99,39 with radius 38.
            canvas.drawRoundRect(1.0f, 1.0f, ((float) getBounds().right) - 1.0f, ((float) getBounds().bottom) - 1.0f, (float) (getBounds().height() - 2), (float) (getBounds().height() - 2), this.borderPaint);
        }
    }

    public static final class OutlinedRoundRectDrawable extends RoundRectDrawable {
        public final Paint borderPaint;

        /**
         * Same as the stroked variant except for the colour attributes it reads.
         */
        public OutlinedRoundRectDrawable(Context context, boolean z) {
            super(ContextExtensions.getThemeAttrData(context, z ? 2130969850 : 2130969849));
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(ContextExtensions.getThemeDimensionPixelSize(context, R.attr.roundRectDrawableSize));
            paint.setColor(ContextExtensions.getThemeAttrData(context, z ? R.attr.roundRectDrawableColor2 : R.attr.roundRectDrawableColor3));
            this.borderPaint = paint;
        }

        @Override
        public final void draw(Canvas canvas) {
            super.draw(canvas);
            canvas.drawRoundRect(1.0f, 1.0f, ((float) getBounds().right) - 1.0f, ((float) getBounds().bottom) - 1.0f, (float) (getBounds().height() - 2), (float) (getBounds().height() - 2), this.borderPaint);
        }
    }
}
