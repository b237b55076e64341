/*
 * Holds optional social title and subtitle details, read from JSON keys socialTitle and
 * socialSubTitle.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderDetails (
    @Json(name = "socialTitle")
    val titleDetails: TitleDetails? = null,
    @Json(name = "socialSubTitle")
    val subTitleDetails: SubTitleDetails? = null
)
