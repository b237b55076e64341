package glass.platform.location.geofence.api

/**
 * Kind of point of interest a geofence surrounds; a node type from the service maps to the
 * constant of the same name, and an unrecognised one to UNKNOWN.
 */
enum class PoiType {
    STORE,
    STORE_PROPERTY,
    FUEL_STATION,
    UNKNOWN,
}
