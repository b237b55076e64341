/*
 * Describes one styled line of banner text: the text, its color, font size and font weight, all
 * kept as strings and null when missing from JSON.
 */
package com.miroro.glass.tempo.shared.component.onecreditcardbanner.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneCreditCardText(
    @Json(name = "oneCreditCardText")
    val text: String? = null,
    @Json(name = "oneCreditCardTextColor")
    val textColor: String? = null,
    @Json(name = "oneCreditCardFontSize")
    val textFontSize: String? = null,
    @Json(name = "oneCreditCardFontWeight")
    val textFontWeight: String? = null
)
