/*
 * Holds the store id and postal code of an earlier pickup store, both nullable, under matching
 * JSON keys.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviousPickupStore(
    @Json(name = "storeId") val storeId: String?,
    @Json(name = "postalCode") val postalCode: String?,
)
