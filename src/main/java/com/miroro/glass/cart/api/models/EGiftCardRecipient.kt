/*
 * JSON model of a recipient email and an integer quantity; both are required.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EGiftCardRecipient(
    @Json(name = "email") val email: String,
    @Json(name = "quantity") val quantity: Int
)
