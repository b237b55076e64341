package glass.platform.location.geofence

/**
 * Object with no members here.
 */
object DebugPoiApiFactory
