/*
 * Draws a fixed drawable inline in text, with the icon's bottom edge on the text baseline and an
 * optional downward shift given in dp.
 */
package app.styledtext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public final class IconSpan extends DynamicDrawableSpan {

    public final Drawable icon;
    public final Context context;
    public final Float offset;

    public IconSpan(Drawable icon, Context ctx, Float offset) {
        this.icon = icon;
        this.context = ctx;
        this.offset = offset;
    }

    @Override
    public Drawable getDrawable() {
        return this.icon;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Saving here and restoring after drawing keeps the translation from affecting later
        // drawing on the same canvas.
        canvas.save();
        Resources resources = this.context.getResources();
        // Offset is given in dp and converted to pixels
        float density = this.offset * resources.getDisplayMetrics().density;
        // Moving up by the icon's bottom bound puts that edge on baseline y, and a positive offset
        // then moves it down.
        canvas.translate(x, ((float) y) - ((float) this.icon.getBounds().bottom) + density);
        this.icon.draw(canvas);
        canvas.restore();
    }
}
