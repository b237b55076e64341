/*
 * A Paint whose setAlpha clamps to 0–255 on every API level and whose text locale setter does
 * nothing. One constructor adds a PorterDuff transfer mode with anti-aliasing (flag 1).
 */
package paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import geometry.PointHolder;

public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint() {
    }

    @Override
    public final void setAlpha(int i) {
        // Below API 30 the alpha is written into the color's top byte, keeping RGB. For example,
        // 0x80FF0000 with 64 becomes 0x40FF0000, and 300 clamps to 255.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            PointF pointF = PointHolder.SHARED_POINT;
            setColor((Math.max(0, Math.min(255, i)) << 24) | (color & 16777215));
            return;
        }
        PointF pointF2 = PointHolder.SHARED_POINT;
        super.setAlpha(Math.max(0, Math.min(255, i)));
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    public PorterDuffPaint(PorterDuff.Mode mode) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public PorterDuffPaint(int i) {
        super(i);
    }
}
