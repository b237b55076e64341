package glass.platform.location.geofence

import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.WifiType
import icu.IcuSkeletons
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Internal contract behind GeofenceApiImpl; refresh is what initialize triggers.
 */
interface InternalGeofenceApi {
    fun getPois(): List<GeoPoi>
    fun observePois(): MutableStateFlow<*>
    fun observeGeofences(): MutableStateFlow<*>
    fun observeStatus(): MutableStateFlow<*>
    fun observeWifiTypes(): MutableStateFlow<WifiType>
    fun observeLocations(): MutableStateFlow<*>
    fun getSettings(): IcuSkeletons
    fun isActive(): Boolean
    fun observeEvents(): MutableStateFlow<*>
    fun onStart()
    suspend fun refresh()
}
