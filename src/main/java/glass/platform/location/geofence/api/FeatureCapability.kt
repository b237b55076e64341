package glass.platform.location.geofence.api

import kotlinx.coroutines.flow.Flow

/**
 * A capability through which an app feature reports the POIs that it knows the device to be at
 * (feature-driven POIs), apart from the location and Wi-Fi sensors. The geofence's feature sensor
 * merges the results of every registered capability into the geofence output.
 */
interface FeatureCapability {
    /** The feature's current results; an empty list when it places the device at no POI. */
    fun observeResults(): Flow<List<GeofenceResult>>
}
