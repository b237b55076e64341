/*
 * Store lookup reply that holds store id and type plus location details such as coordinates,
 * postal code, city and country. Every field has a default, so an empty JSON object decodes to a
 * store and location whose fields are all null.
 */
package glass.platform.location.services.service.wire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetStoreResponse(
    val store: Store = Store(),
    val location: Location = Location()
) {
    @JsonClass(generateAdapter = true)
    data class Store(
        val id: String? = null,
        val type: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Location(
        val latitude: Double? = null,
        val longitude: Double? = null,
        val postalCode: String? = null,
        val state: String? = null,
        val city: String? = null,
        val countryCode: String? = null,
        val type: String? = null
    )
}
