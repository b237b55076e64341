/*
 * Exposes geofence results and the Wi‑Fi type. Results come from the state flow of a lazily
 * created SensorProcessor, which findPoi scans. The Wi‑Fi type and refresh come from the
 * InternalGeofenceApi found in ApiRegistry.
 */
package glass.platform.location.geofence

import glass.platform.location.geofence.api.ConfidenceLevel
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.GeofenceApi
import glass.platform.location.geofence.api.GeofenceResult
import glass.platform.location.geofence.api.PoiType
import glass.platform.location.geofence.api.WifiType
import glass.platform.location.geofence.sensors.SensorProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.module3.ApiRegistry

internal class GeofenceApiImpl(
    private val scope: CoroutineScope,
    type: PoiType
) : GeofenceApi {

    /**
     * Looked up on first call, so the registry must hold an InternalGeofenceApi by then.
     */
    private val wifiType: StateFlow<WifiType> by lazy {
        ApiRegistry.get(InternalGeofenceApi::class.java).observeWifiTypes()
    }

    override fun observeWifiTypes(): StateFlow<WifiType> = wifiType

    override fun observeResults(): MutableStateFlow<List<GeofenceResult>> = sensorProcessor.results

    internal val sensorProcessor: SensorProcessor by lazy {
        SensorProcessor(scope, type)
    }

    /**
     * Returns the poi of the first HIGH-confidence result of the given type. Lower-confidence
     * matches are ignored, and null comes back when none qualifies.
     */
    override fun findPoi(type: PoiType): GeoPoi? = sensorProcessor.results.value
        .find { it.confidenceLevel == ConfidenceLevel.HIGH && it.poi.type == type }?.poi

    override suspend fun initialize() {
        ApiRegistry.get(InternalGeofenceApi::class.java).refresh()
    }
}
