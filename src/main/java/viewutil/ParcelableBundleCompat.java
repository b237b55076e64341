/*
 * Reads a Parcelable of the requested class from a Bundle on any API level, returning null when
 * the key is missing or holds another type.
 */
package viewutil;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableBundleCompat {
    public static final <T extends Parcelable> T getParcelable(Bundle bundle, Class<T> cls, String str) {
        Parcelable parcelableCompat;
        if (Build.VERSION.SDK_INT >= 33) {
            parcelableCompat = (Parcelable) BundleExtensions.getParcelableCompat(bundle, cls, str);
        } else {
            Parcelable parcelable = bundle.getParcelable(str);
            // Below API 33 the untyped result is filtered by hand; for example, a stored Bundle
            // requested as Intent comes back null.
            if (parcelable == null || !cls.isAssignableFrom(parcelable.getClass())) {
                parcelableCompat = null;
            } else {
                parcelableCompat = parcelable;
            }
        }
        return cls.cast(parcelableCompat);
    }
}
