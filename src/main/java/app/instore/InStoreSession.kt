/*
 * Snapshot of the user's in-store session: whether it is active, which store, and its type and
 * capabilities.
 */
package app.instore

import glass.platform.location.geofence.api.PoiDetailType
import glass.platform.location.geofence.api.PoiType

/**
 * The creation timestamp default is taken when each instance is constructed, so copies made with
 * copy keep the original time.
 */
data class InStoreSession(
    val isActive: Boolean = false,
    val storeName: String? = null,
    val storeId: String? = null,
    val storeType: PoiType = PoiType.UNKNOWN,
    val storeDetailType: PoiDetailType = PoiDetailType.UNKNOWN,
    val storeCapabilities: List<String> = emptyList(),
    val sessionCreatedTimestamp: Long = System.currentTimeMillis(),
    val isUserLoggedIn: Boolean? = null,
)
