/*
 * Immutable coordinate pair together with its zip code string.
 */
package glass.platform.location.api

data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
    val zipCode: String
)
