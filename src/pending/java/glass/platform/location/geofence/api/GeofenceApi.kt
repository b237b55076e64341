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
     * Returns a non-null GeoPoi, so every PoiType must map to some point.
     */
    fun findPoi(poiType: PoiType): GeoPoi

    fun observeResults(): MutableStateFlow<GeofenceResult>
    fun observeWifiTypes(): StateFlow<WifiType>

}
