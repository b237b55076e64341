/*
 * JSON model of e-gift card recipients and a sender name; giftCardMessage is optional and defaults
 * to null.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EGiftCardDetails(
    @Json(name = "recipients") val recipients: List<EGiftCardRecipient>,
    @Json(name = "senderName") val senderName: String,
    @Json(name = "giftCardMessage") val giftCardMessage: String? = null
)
