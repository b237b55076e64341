/*
 * Product data for a review banner, parsed with Moshi. bannerCta maps to the JSON key
 * reviewBannerCta, and every field defaults to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteAReviewBannerProduct(
    val productName: String? = null,
    val primaryImage: WriteAReviewBannerProductImage? = null,
    @Json(name = "reviewBannerCta")
    val bannerCta: WriteAReviewBannerCTA? = null
)
