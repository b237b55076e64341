/*
 * Holds optional text with its color, font weight and font size, all strings defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextDetails(
    val text: String? = null,
    val textColor: String? = null,
    val textFontWeight: String? = null,
    val textFontSize: String? = null
)
