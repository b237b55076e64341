/*
 * Paints a rounded, partly transparent background behind each line of spanned text, in the color
 * of the theme's topFilterTextColor attribute. drawBackground measures the line's text starting
 * from left and shifts or widens the rectangle by 10 px depending on whether the line is the first
 * one. It also picks the corner radii. The LeadingMarginSpan side reserves no margin and draws
 * nothing.
 */
package app.spans;

import com.miroro.android.seller.R;
import viewutil.ContextExtensions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineBackgroundSpan;

public final class RoundedBackgroundSpan implements LeadingMarginSpan, LineBackgroundSpan {
    public final float radius;
    public final Context context;

    public RoundedBackgroundSpan(float f, Context context) {
        this.radius = f;
        this.context = context;
    }

    @Override // android.text.style.LineBackgroundSpan
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
        Paint paint2 = new Paint(paint);
        paint2.setColor(ContextExtensions.getThemeAttrData(this.context, R.attr.topFilterTextColor));
        // An alpha of 191 out of 255 gives about 75% opacity.
        paint2.setAlpha(191);
        boolean wholeText = charSequence.length() == end && start == 0;
        boolean firstLine = start == 0;
        float measureText = paint2.measureText(charSequence, start, end) + ((float) left);
        // Example: with left = 0 and a text width of 100, a first line that is not the whole text
        // spans 0 to 110. The whole text on one line spans 0 to 100, and a later line spans -10 to
        // 100.
        float rectRight = (firstLine && !wholeText) ? 10.0f + measureText : measureText;
        float f = firstLine ? (float) left : -10.0f + ((float) left);
        float f2 = this.radius;
        // addRoundRect takes (x, y) radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners in that order, so by default only the bottom corners are rounded.
        float[] fArr = {0.0f, 0.0f, 0.0f, 0.0f, f2, f2, f2, f2};
        if (wholeText) {
            fArr = new float[]{f2, f2, f2, f2, f2, f2, f2, f2};
        }
        // wholeText implies start == 0, so both overrides produce the same all-rounded array. Only
        // lines after the first keep square top corners.
        if (firstLine) {
            fArr = new float[]{f2, f2, f2, f2, f2, f2, f2, f2};
        }
        RectF rectF = new RectF(f, top, rectRight, bottom);
        Path path = new Path();
        path.addRoundRect(rectF, fArr, Path.Direction.CW);
        canvas.drawPath(path, paint2);
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, boolean first, Layout layout) {
    }
}
