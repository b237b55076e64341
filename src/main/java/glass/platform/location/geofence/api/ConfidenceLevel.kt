package glass.platform.location.geofence.api

/**
 * How sure a geofence result is that the device is at the point of interest, from its score.
 */
enum class ConfidenceLevel {
    NONE,
    LOW,
    MEDIUM,
    HIGH,
}
