/*
 * Holds one deal shown in a banner, read from JSON through Moshi, and turns the two raw
 * font-weight strings into AdjustableCardFontWeight values on first read, caching each result.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image
import font.AdjustableCardFontWeight

@JsonClass(generateAdapter = true)
data class WalmartPlusBannerDeal(
    val dealImage: Image? = null,
    val title: String? = null,
    val titleColor: String? = null,
    val priceText: String? = null,
    val priceTextColor: String? = null,
    val linkToDestination: String? = null,
    @Json(name = "titleFontWeight") val _titleFontWeight: String? = null,
    @Json(name = "priceTextFontWeight")val _priceTextFontWeight: String? = null
) {
    /**
     * Matches the enum constant name ignoring case, so "regular" and "REGULAR" both give Regular;
     * null, unknown or missing text falls back to Regular.
     */
    val titleFontWeightStyle: AdjustableCardFontWeight by lazy {
        AdjustableCardFontWeight.values().firstOrNull { enum ->
            enum.name.equals(_titleFontWeight, ignoreCase = true)
        } ?: AdjustableCardFontWeight.Regular
    }

    val priceTextFontWeightStyle: AdjustableCardFontWeight by lazy {
        AdjustableCardFontWeight.values().firstOrNull { enum ->
            enum.name.equals(_priceTextFontWeight, ignoreCase = true)
        } ?: AdjustableCardFontWeight.Regular
    }
}
