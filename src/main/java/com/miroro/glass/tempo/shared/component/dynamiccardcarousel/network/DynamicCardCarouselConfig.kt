/*
 * Holds a carousel's auto-rotation setting and its cards, read from the JSON key cards.
 */
package com.miroro.glass.tempo.shared.component.dynamiccardcarousel.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class DynamicCardCarouselConfig(
    val autoRotation: String? = null,
    @Json(name = "cards")
    val _cards: List<DynamicBannerConfig>? = null,
) : BaseModel(0) {

    /**
     * Built once on first read; keeps cards with non-blank text and is empty when _cards is null.
     */
    val validCards: List<DynamicBannerConfig> by lazy {
        _cards?.filter { !it.text.isNullOrBlank() } ?: emptyList()
    }
}
