package glass.platform.location.geofence.telemetry

/**
 * Level of a geofence telemetry event; the configured telemetry level decides which are sent.
 */
enum class GeofenceLogLevel {
    INFO,
    ERROR,
}
