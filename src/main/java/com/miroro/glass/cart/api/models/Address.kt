package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The cart's shipping address. City, state and postal code are required; the address lines may
 * be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "addressLine1") val addressLine1: String?,
    @Json(name = "addressLine2") val addressLine2: String?,
    @Json(name = "addressLine3") val addressLine3: String?,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String,
    @Json(name = "postalCode") val postalCode: String,
)
