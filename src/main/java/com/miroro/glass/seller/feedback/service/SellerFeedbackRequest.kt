/*
 * Request envelope that nests a SellerFeedbackPayload under "payload" for Moshi serialization.
 */
package com.miroro.glass.seller.feedback.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedbackRequest(
    val payload: SellerFeedbackPayload
)
