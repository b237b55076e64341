/*
 * Holds optional display text with its color and font weight, all defaulting to null.
 */
package com.miroro.glass.tempo.shared.model.support.walmartplus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalmartPlusText(
    val text: String? = null,
    val textColor: String? = null,
    val textFontWeight: String? = null,
)
