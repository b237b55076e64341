/*
 * Request body for a store lookup by coordinates and postal code.
 */
package glass.platform.location.services.service.wire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetStoreRequest(
    val latitude: Double?,
    val longitude: Double?,
    val postalCode: String
)
