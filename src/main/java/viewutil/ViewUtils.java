package viewutil;

import android.view.View;

/**
 * View helpers for views whose content changed in place.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Redraws the view and measures it again, so a change of its content's size shows.
     */
    public static void refresh(View view) {
        view.invalidate();
        view.requestLayout();
    }
}
