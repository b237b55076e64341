/*
 * Holds the link, bottom-sheet text and optional HTML body behind the hero disclaimer. Its fields
 * are copied into Hero4Config.disclaimerClickableText.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import composite.HtmlProviders
import app.html.HtmlSource as HtmlModel

/**
 * The HTML body is read from the JSON key bottomSheetBodyHTML; every field defaults to null when
 * its key is missing.
 */
@JsonClass(generateAdapter = true)
data class Hero4Disclaimer(
    val tertiaryCtaText: String? = null,
    val externalLink: String? = null,
    val bottomSheetHeading: String? = null,
    val bottomSheetBody: String? = null,
    @Json(name = "bottomSheetBodyHTML") val bottomSheetBodyHtml: String? = null
) : HtmlModel {
    init {
        // The lazy holder over the HTML body is created but not kept.
        lazy(HtmlProviders.ProviderInitializer(bottomSheetBodyHtml))
    }
}
