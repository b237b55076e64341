/*
 * Response payload holding the id returned for a submitted feedback.
 */
package com.miroro.glass.seller.feedback.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedbackResponsePayload(
    val id: String
)
