/*
 * Feedback response holding a status string and the payload that carries the id.
 */
package com.miroro.glass.seller.feedback.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedbackResponse(
    val status: String,
    val payload: SellerFeedbackResponsePayload
)
