/*
 * Declares the internal geofence contract: POI access, mutable state flows for location requests,
 * the Wi‑Fi connection, results, Wi‑Fi type and location results, plus the fused location client,
 * an active flag, and start and refresh hooks. GeofenceApiImpl fetches it from ApiRegistry.
 */
package glass.platform.location.geofence

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.GeofenceResult
import glass.platform.location.geofence.api.WifiType
import glass.platform.location.geofence.sensors.WifiConnectionSensor
import kotlinx.coroutines.flow.MutableStateFlow

interface InternalGeofenceApi {
    fun getPois(): List<GeoPoi>
    fun observePois(): MutableStateFlow<LocationRequest>
    fun observeGeofences(): MutableStateFlow<WifiConnectionSensor.WifiConnection>
    fun observeStatus(): MutableStateFlow<List<GeofenceResult>>
    fun observeWifiTypes(): MutableStateFlow<WifiType>
    fun observeLocations(): MutableStateFlow<List<GeofenceResult>>
    fun getSettings(): FusedLocationProviderClient
    fun isActive(): Boolean
    fun observeEvents(): MutableStateFlow<LocationResult>
    fun onStart()
    /**
     * Suspends, and is called from GeofenceApiImpl.initialize.
     */
    suspend fun refresh()
}
