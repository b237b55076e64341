/*
 * Resource helpers: dp to pixels by display density (16 at density 2.0 gives 32.0), and a readable
 * entry name for a resource id.
 */
package viewutil;

import android.content.res.Resources;

public final class ResourcesExtensions {
    public static final float dpToPx(Resources resources, float f) {
        return resources.getDisplayMetrics().density * f;
    }

    public static final String getResourceNameOrId(Resources resources, int i) {
        // Small values skip the lookup, and a failed lookup also falls back to the number.
        if (i <= 16777215) {
            return String.valueOf(i);
        }
        try {
            return resources.getResourceEntryName(i);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(i);
        }
    }
}
