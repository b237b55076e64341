package glass.platform.location.geofence.api

/**
 * Kind of the company network the device is connected to, if any.
 */
enum class WifiType {
    STORE,
    OFFICE,
    UNKNOWN,
}
