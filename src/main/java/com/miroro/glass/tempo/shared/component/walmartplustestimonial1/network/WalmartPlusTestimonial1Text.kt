/*
 * Carries a piece of styled text along with its color, font weight, font size and alignment, each
 * kept as an optional string that defaults to null.
 */
package com.miroro.glass.tempo.shared.component.walmartplustestimonial1.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalmartPlusTestimonial1Text(

    val text: String? = null,

    val textColor: String? = null,

    val textFontWeight: String? = null,

    // Font size
    val textFontSize: String? = null,

    // Text Alignment
    val textAlignment: String? = null
)
