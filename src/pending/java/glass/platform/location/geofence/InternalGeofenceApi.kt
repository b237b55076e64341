package glass.platform.location.geofence

import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.WifiType
import icu.IcuSkeletons
import kotlinx.coroutines.flow.V_2

/**
 * Internal contract behind GeofenceApiImpl; refresh is what initialize triggers.
 */
interface InternalGeofenceApi {
    fun getPois(): List<GeoPoi>
    fun observePois(): V_2<*>
    fun observeGeofences(): V_2<*>
    fun observeStatus(): V_2<*>
    fun observeWifiTypes(): V_2<WifiType>
    fun observeLocations(): V_2<*>
    fun getSettings(): IcuSkeletons
    fun isActive(): Boolean
    fun observeEvents(): V_2<*>
    fun onStart()
    suspend fun refresh()
}
