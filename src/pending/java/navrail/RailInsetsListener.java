/*
 * Applies window insets to a navigation rail as padding. The top and bottom system insets are
 * added when the rail's own top or bottom flag asks for it; each flag falls back to the view's
 * fitsSystemWindows when null. The start padding always gains the leading system-window inset. The
 * result is written as relative padding, and the insets are returned unconsumed.
 */
package navrail;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

public final class RailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final NavigationRailView railView;

    public RailInsetsListener(NavigationRailView navigationRailView) {
        this.railView = navigationRailView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding relativePadding) {
        NavigationRailView railView = this.railView;
        Boolean bool = railView.y0;
        boolean booleanValue;
        // A null flag means the rail set no explicit preference, so the view's fitsSystemWindows
        // decides.
        if (bool != null) {
            booleanValue = bool.booleanValue();
        } else {
            booleanValue = ViewCompat.getFitsSystemWindows(railView);
        }
        if (booleanValue) {
            relativePadding.top = insets.getInsets(7).top + relativePadding.top;
        }
        Boolean bool2 = railView.z0;
        boolean booleanValue2;
        if (bool2 != null) {
            booleanValue2 = bool2.booleanValue();
        } else {
            booleanValue2 = ViewCompat.getFitsSystemWindows(railView);
        }
        if (booleanValue2) {
            relativePadding.bottom = insets.getInsets(7).bottom + relativePadding.bottom;
        }
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        // Direction 1 is right-to-left, where the start edge is on the right, so the right inset
        // is used. For example, RTL with left 0 and right 48 adds 48 to the start padding.
        relativePadding.start += isRtl ? right : left;
        ViewCompat.setPaddingRelative(view, relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom);
        return insets;
    }
}
