package glass.platform.location.geofence.api

import kotlinx.coroutines.flow.U_2
import kotlinx.coroutines.flow.V_2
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

    fun observeResults(): V_2<GeofenceResult>
    fun observeWifiTypes(): U_2<WifiType>

}
