/*
 * Moshi-mapped model for a card carousel: a string flag read from "isAutoRotation" and a list of
 * card configs read from "accCards", each null when missing.
 */
package com.miroro.glass.tempo.shared.component.adjustablecardcarousel.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoConfig

@JsonClass(generateAdapter = true)
data class AdjustableCardCarouselConfig(
    @Json(name = "isAutoRotation") val autoRotation: String? = null,
    @Json(name = "accCards") val cards: List<BriraVoConfig>? = null
) : BaseModel()
