/*
 * Holds eyebrow text with its color and font weight, all null unless given.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Eyebrow(
    val text: String? = null,
    val textColor: String? = null,
    val textFontWeight: String? = null
)
