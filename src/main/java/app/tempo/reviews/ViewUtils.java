package app.tempo.reviews;

import android.view.View;
import android.view.ViewGroup;

/**
 * This provides a utility to enable or disable a view and its children
 */
public final class ViewUtils {
    /**
     * This function is used to enable or disable a view and all its children
     *
     * @param view The view to be enabled or disabled.
     * @param z    true if the view should be enabled, false if it should be disabled
     */
    public static final void setEnabledRecursively(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
        // Only groups with children recurse; a plain View stops after its own flags.
        if ((view instanceof ViewGroup) && ((ViewGroup) view).getChildCount() > 0) {
            int i = 0;
            while (i < ((ViewGroup) view).getChildCount()) {
                int nextIndex = i + 1;
                // The child count is re-read each pass, so children added during the walk are
                // visited too.
                View childAt = ((ViewGroup) view).getChildAt(i);
                if (childAt != null) {
                    setEnabledRecursively(childAt, enabled);
                    i = nextIndex;
                } else {
                    // A null child within the count is treated as an index error.
                    throw new IndexOutOfBoundsException();
                }
            }
        }
    }
}
