/*
 * Covers the view with black at a configurable alpha and erases a rounded rectangle over a region
 * given as fractions of the view size. setRegion stores the fractional rect, scales it to pixels
 * and decides visibility. onLayout rescales after size changes, and onDraw cuts the hole only
 * while the region is smaller than the whole view.
 */
package com.talbemex.dis.internal.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RegionHighlightView extends View {

    public boolean visible;
    public float regionAlpha = 0.4f;
    /**
     * 16 dp in pixels, used for both corner radii.
     */
    public final float cornerRadius = getContext().getResources().getDisplayMetrics().density * 16;
    public final Paint clearPaint = new Paint();
    public final RectF scaledRect;
    public RectF region;

    public RegionHighlightView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setAlpha(0);
        // The CLEAR transfer mode makes drawing with this paint erase the covered pixels instead
        // of painting over them.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        scaledRect = new RectF();
        // The whole-view default makes updateVisibility treat the overlay as hidden.
        region = new RectF(0f, 0f, 1f, 1f);
        setBackgroundColor(Color.BLACK);
        setAlpha(0f);
        visible = false;
    }

    public final void updateScaledRect() {
        int width = getWidth();
        int height = getHeight();
        scaledRect.left = region.left * width;
        scaledRect.top = region.top * height;
        scaledRect.right = region.right * width;
        scaledRect.bottom = region.bottom * height;
    }

    public final void updateVisibility() {
        // Visible only when the region is narrower or shorter than the full view; for example,
        // (0.1, 0.2, 0.9, 0.8) has width 0.8, so the view gets alpha 0.4 by default.
        visible = region.width() < 1.0 || region.height() < 1.0;
        setAlpha(visible ? regionAlpha : 0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (visible) {
            canvas.drawRoundRect(scaledRect, cornerRadius, cornerRadius, clearPaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateScaledRect();
    }

    public void setRegion(RectF region) {
        this.region = region;
        updateScaledRect();
        updateVisibility();
        invalidate();
    }

    public void setRegionAlpha(float alpha) {
        regionAlpha = alpha;
        // The new alpha is applied at once if the region is visible; otherwise the alpha stays 0.
        updateVisibility();
    }
}
