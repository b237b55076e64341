/*
 * Immutable latitude and longitude pair with no zip code.
 */
package glass.platform.location.api

data class DevicePosition(
    val latitude: Double,
    val longitude: Double
)
