package com.miroro.glass.tempo.shared.component.briravo.network

import com.squareup.moshi.JsonClass

/**
 * A styled text of the BriraVo card: the text with its colour, font weight and font size as
 * received.
 */
@JsonClass(generateAdapter = true)
data class BriraVoText(
    val text: String? = null,
    val textColor: String? = null,
    val textFontWeight: String? = null,
    val textFontSize: String? = null,
)
