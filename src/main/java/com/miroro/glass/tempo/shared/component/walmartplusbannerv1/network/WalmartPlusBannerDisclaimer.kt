/*
 * Holds a banner's disclaimer text, colour, font weight and terms link, resolving the weight
 * string to an AdjustableCardFontWeight on first read and caching it, with Regular for null or
 * unknown names.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import font.AdjustableCardFontWeight

@JsonClass(generateAdapter = true)
data class WalmartPlusBannerDisclaimer(
    val text: String? = null,
    val textColor: String? = null,
    @Json(name = "textFontWeight") val _textFontWeight: String? = null,
    val termsLink: CallToAction? = null
) {
    val textFontWeightStyle: AdjustableCardFontWeight by lazy {
        AdjustableCardFontWeight.values().firstOrNull { enum ->
            enum.name.equals(_textFontWeight, ignoreCase = true)
        } ?: AdjustableCardFontWeight.Regular
    }
}
