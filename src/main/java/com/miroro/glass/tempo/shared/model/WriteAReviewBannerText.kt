/*
 * Banner text model holding an optional title that defaults to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteAReviewBannerText(
    val title: String? = null
)
