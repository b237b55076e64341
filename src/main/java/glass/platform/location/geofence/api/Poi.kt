/*
 * The JSON form of a point, with the same fields as GeoPoi; only id, lat, lng and radius must be
 * present, and storeId falls back to id.
 */
package glass.platform.location.geofence.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Poi(
    val id: String,
    val storeId: String = id,
    val name: String? = null,
    val type: PoiType = PoiType.UNKNOWN,
    val detailType: PoiDetailType = PoiDetailType.UNKNOWN,
    val isGlassEligible: Boolean = false,
    val lat: Double,
    val lng: Double,
    val radius: Double,
)
