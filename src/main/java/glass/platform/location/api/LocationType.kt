/*
 * Closed set of location kinds: a city with optional zip, a postal code, or the GPS singleton.
 */
package glass.platform.location.api

sealed class LocationType {
    data class City protected constructor(private val cityName: String, val zipCode: String? = null) : LocationType()
    data class PostalCode(val postalCode: String) : LocationType()
    object GpsLocation : LocationType()
}
