/*
 * Wraps the typed Bundle.getParcelable from API 33; ParcelableBundleCompat calls it only on API 33
 * and up.
 */
package viewutil;

import android.os.Bundle;

public final class BundleExtensions {
    public static Object getParcelableCompat(Bundle bundle, Class cls, String str) {
        return bundle.getParcelable(str, cls);
    }
}
