package glass.platform.location.geofence.repository

import glass.platform.location.geofence.api.PoiDetailType

/**
 * Maps a node type and its detail id to a [PoiDetailType]; known fuel brands take precedence.
 */
internal fun processDetailType(type: String?, detailId: String?): PoiDetailType = when (type) {
    "MURPHY" -> PoiDetailType.MURPHY_FUEL_STATION
    "EXXON" -> PoiDetailType.EXXON_FUEL_STATION
    "MOBIL" -> PoiDetailType.MOBIL_FUEL_STATION
    else -> PoiDetailType.entries.firstOrNull { it.getId().toString() == detailId } ?: PoiDetailType.UNKNOWN
}
