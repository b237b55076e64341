package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonClass

/**
 * A styled text of the banner: the text with its colour, font weight and font size.
 */
@JsonClass(generateAdapter = true)
data class WalmartPlusBannerV1Text(
    val text: String? = null,
    val textColor: String? = null,
    val textFontWeight: String? = null,
    val textFontSize: String? = null,
)
