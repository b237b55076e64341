package com.miroro.glass.tempo.shared.component.triplepack.network

import com.squareup.moshi.JsonClass

/**
 * A styled text of a triple pack card: the text with its colour, font weight and font size.
 */
@JsonClass(generateAdapter = true)
data class TriplePackText(
    val text: String? = null,
    val textColor: String? = null,
    val textFontWeight: String? = null,
    val textFontSize: String? = null,
)
