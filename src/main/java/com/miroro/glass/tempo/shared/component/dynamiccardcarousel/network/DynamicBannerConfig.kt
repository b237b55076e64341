/*
 * Holds one carousel card's heading, text and styling, all as nullable strings that default to
 * null, so any JSON key may be missing.
 */
package com.miroro.glass.tempo.shared.component.dynamiccardcarousel.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicBannerConfig(
    val cardHeading: String? = null,
    val text: String? = null,
    val textFontWeight: String? = null,
    val textFontSize: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val borderSize: String? = null,
    val borderRadius: String? = null,
)
