/*
 * Answers whether location is enabled on any Android version. From API 28 it asks LocationManager
 * directly through the nested compat class; on earlier versions it checks individual providers.
 * The nested class also exposes the API 28 GNSS hardware model and year getters, which callers
 * must only use on API 28 or later.
 */
package location;

import android.location.LocationManager;
import android.os.Build;

import java.util.WeakHashMap;

public final class LocationUtils {
    static {
        new WeakHashMap<>();
    }

    public static final class LocationApi28Compat {
        public static String getGnssHardwareModelName(LocationManager $this$gnssHardwareModelName) {
            return $this$gnssHardwareModelName.getGnssHardwareModelName();
        }

        public static int getGnssYearOfHardware(LocationManager $this$gnssYearOfHardware) {
            return $this$gnssYearOfHardware.getGnssYearOfHardware();
        }

        public static boolean isLocationEnabled(LocationManager $this$isLocationEnabled) {
            return $this$isLocationEnabled.isLocationEnabled();
        }
    }

    public static final boolean isLocationEnabledCompat(LocationManager $this$isLocationEnabledCompat) {
        if (Build.VERSION.SDK_INT >= 28) {
            return LocationApi28Compat.isLocationEnabled($this$isLocationEnabledCompat);
        }
        // Before API 28, location counts as on if either the network or the gps provider is
        // enabled. With network off and gps on the result is true, and gps is never queried when
        // network is on.
        return $this$isLocationEnabledCompat.isProviderEnabled("network") || $this$isLocationEnabledCompat.isProviderEnabled("gps");
    }
}
