package glass.platform.location.geofence.api

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.module3.PlatformApi

/**
 * Geofence entry point; initialize suspends, so call it from a coroutine before relying on
 * lookups.
 */
interface GeofenceApi : PlatformApi {

    suspend fun initialize()
    /**
     * The point of the given type that the device is at with high confidence, or null.
     */
    fun findPoi(poiType: PoiType): GeoPoi?

    fun observeResults(): MutableStateFlow<List<GeofenceResult>>
    fun observeWifiTypes(): StateFlow<WifiType>

}
