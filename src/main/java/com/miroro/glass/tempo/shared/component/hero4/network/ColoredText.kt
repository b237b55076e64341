/*
 * Moshi JSON model of text plus a color string; the JSON key textColor fills color.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColoredText(
    val text: String? = null,
    @Json(name = "textColor") val color: String? = null
)
