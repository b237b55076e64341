/*
 * Holds a pickup store's address fields, fee tier and a nested PreviousPickupStore, all nullable,
 * so a JSON object missing any of these keys still converts; each JSON key equals its property
 * name.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupStore(
    @Json(name = "storeId") val storeId: String?,
    @Json(name = "addressLineOne") val addressLineOne: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "stateCode") val stateCode: String?,
    @Json(name = "countryCode") val countryCode: String?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "storeFeeTier") val storeFeeTier: String?,
    @Json(name = "previousPickupStore") val previousPickupStore: PreviousPickupStore?
)
