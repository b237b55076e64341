/*
 * Moshi JSON model of assistance content with six optional strings; bottomSheetBodyHTML maps to
 * bottomSheetBodyHtml, and the class implements AdditionalAssistance.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import androidx.core.text.parseAsHtml
import assistance.AdditionalAssistance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Hero4AdditionalAssistance(
    val text: String? = null,
    val tertiaryCtaText: String? = null,
    val externalLink: String? = null,
    val bottomSheetHeading: String? = null,
    val bottomSheetBody: String? = null,
    @Json(name = "bottomSheetBodyHTML") val bottomSheetBodyHtml: String? = null
) : AdditionalAssistance {
    /**
     * The HTML string is parsed on first access and the result cached; it is null when
     * bottomSheetBodyHtml is null. It is declared in the body, not the constructor, so data class
     * equality and the JSON adapter ignore it.
     */
    override val htmlBody by lazy {
      bottomSheetBodyHtml?.parseAsHtml()
    }
}
