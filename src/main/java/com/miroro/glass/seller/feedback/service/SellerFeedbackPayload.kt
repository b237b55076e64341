/*
 * Body of a seller feedback submission: visitor id, breadcrumbs, free-text comment, survey answers
 * and context attributes, with a generated Moshi adapter.
 */
package com.miroro.glass.seller.feedback.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedbackPayload(
    val visitorId: String,
    val breadCrumbs: String,
    val comment: String,
    val survey: Map<String, String>,
    val context: Map<String, String>

)
