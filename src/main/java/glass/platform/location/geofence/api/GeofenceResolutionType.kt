/*
 * Names the sources that a geofence result was resolved from.
 */
package glass.platform.location.geofence.api

import androidx.annotation.Keep

@Keep
enum class GeofenceResolutionType {

    DEVICE_LOCATION_ONLY,
    DEVICE_LOCATION_AMPLIFIED_BY_WIFI,
    WIFI_ONLY,
    UNKNOWN,

}
