/*
 * Carries one piece of text and its optional colour, weight, size and alignment strings, all
 * defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WalmartPlusFaq1Text(
    val text: String? = null,
    val textColor: String? = null,
    val textFontWeight: String? = null,
    val textFontSize: String? = null,
    val textAlignment: String? = null
)
