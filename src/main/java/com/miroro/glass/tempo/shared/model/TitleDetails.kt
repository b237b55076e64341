/*
 * Carousel title text and its color, both optional, mapped from JSON with Moshi.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleDetails(
        @Json(name = "carouselTitle") val title: String? = null,
        val titleColor: String? = null
)
