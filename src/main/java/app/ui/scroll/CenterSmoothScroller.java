package app.ui.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that centers the target view in the visible box instead of aligning an edge.
 */
public final class CenterSmoothScroller extends LinearSmoothScroller {
    // Offset that moves the center of the view onto the center of the box
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // For box 0..1000 and view 100..300 the result is 500 − 200 = 300 pixels; snapPreference
        // is ignored.
        return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Fixed at 150 ms per inch: at 300 dpi each pixel takes 0.5 ms.
        return 150.0F / displayMetrics.densityDpi;
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
