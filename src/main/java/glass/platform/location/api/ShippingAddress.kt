package glass.platform.location.api

import com.squareup.moshi.JsonClass

/**
 * city, stateOrProvinceCode and postalCode are required. Both address lines and countryCode
 * default to null.
 */
@JsonClass(generateAdapter = true)
data class ShippingAddress(
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val city: String,
//State or province code. For example US State or Canada Province
    val stateOrProvinceCode: String,
    val postalCode: String,
    val countryCode: String? = null)
