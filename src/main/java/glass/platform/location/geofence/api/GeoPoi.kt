/*
 * A point of interest with identity, classification, eligibility flag, and a circular area given
 * by center and radius.
 */
package glass.platform.location.geofence.api

data class GeoPoi(
    val id: String,
    val storeId: String,
    val name: String?,
    val type: PoiType,
    val detailType: PoiDetailType,
    val isGlassEligible: Boolean,
    val lat: Double,
    val lng: Double,
    val radius: Double,
)
