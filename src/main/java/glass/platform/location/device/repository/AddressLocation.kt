/*
 * Immutable address with its coordinates and zipcode, serialized through a generated Moshi
 * adapter.
 */
package glass.platform.location.device.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressLocation(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val zipcode: String
)
