/*
 * Image of a banner product, with an optional source string and asset id.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteAReviewBannerProductImage(
    val src: String? = null,
    val assetId: String? = null
)
