/*
 * Holds an optional subtitle text and its color; the JSON name carouselSubTitle maps to subTitle.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubTitleDetails(
    @Json(name = "carouselSubTitle") val subTitle: String? = null,
    val subTitleColor: String? = null
)
