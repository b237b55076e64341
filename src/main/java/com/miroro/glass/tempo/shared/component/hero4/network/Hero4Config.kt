/*
 * Holds the content of a hero section as decoded from JSON, with heading, image, call to action,
 * bullets, alert banner and two optional HTML detail models. Every constructor argument is
 * nullable and defaults to null, so any key may be missing. The lazy properties derive
 * display-ready values the first time they are read. Both clickable-text properties reshape a
 * detail model into the shared Hero4ClickableText shape and return all-null fields when that model
 * is absent.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.composite.NonNullProviders
import app.html.HtmlSource as HtmlModel
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.component.alertbanner.network.AlertBannerConfig
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class Hero4Config(
    @Json(name = "hero4Image") val image: Image? = null,
    val eyebrow: String? = null,
    @Json(name = "hero4Heading") val heading: ColoredText? = null,
    @Json(name = "hero4Subheading") val subheading: String? = null,
    val emphasizedText: ColoredText? = null,
    @Json(name = "primaryCTA") val primaryCta: CallToAction? = null,
    @Json(name = "bulletedList") val _bulletedList: List<BulletedItem?>? = null,
    val disclaimerText: String? = null,

    val alertBanner: AlertBannerConfig? = null,

    @Json(name = "additionalAssistance") val _additionalAssistance: Hero4AdditionalAssistance? = null,
    @Json(name = "hero4Disclaimer") val _disclaimer: Hero4Disclaimer? = null,
) : BaseModel(0) {
    init {
        // The lazy holder over both HTML models is created but not kept.
        lazy(NonNullProviders(*arrayOf<HtmlModel?>(_additionalAssistance, _disclaimer)))
    }

    /**
     * Null entries are dropped, and a missing list gives an empty list, so callers never need a
     * null check.
     */
    val nonNullBulletedItems by lazy { _bulletedList?.filterNotNull() ?: emptyList() }

    /**
     * Every field, including text, comes from the additional-assistance model.
     */
    val clickableText by lazy {
        Hero4ClickableText(
            text = _additionalAssistance?.text,
            tertiaryCtaText = _additionalAssistance?.tertiaryCtaText,
            externalLink = _additionalAssistance?.externalLink,
            bottomSheetHeading = _additionalAssistance?.bottomSheetHeading,
            bottomSheetBody = _additionalAssistance?.bottomSheetBody,
            bottomSheetBodyHtml = _additionalAssistance?.bottomSheetBodyHtml
        )
    }

    /**
     * Unlike clickableText, the visible text here comes from the top-level disclaimerText, not
     * from the disclaimer model, and only the link and bottom-sheet fields come from _disclaimer.
     */
    val disclaimerClickableText by lazy {
        Hero4ClickableText(
            text = disclaimerText,
            tertiaryCtaText = _disclaimer?.tertiaryCtaText,
            externalLink = _disclaimer?.externalLink,
            bottomSheetHeading = _disclaimer?.bottomSheetHeading,
            bottomSheetBody = _disclaimer?.bottomSheetBody,
            bottomSheetBodyHtml = _disclaimer?.bottomSheetBodyHtml
        )
    }
    /**
     * A single shape is used for both the assistance and the disclaimer entry points, so one
     * renderer can handle either.
     */
    data class Hero4ClickableText(
        val text: String? = null,
        val tertiaryCtaText: String? = null,
        val externalLink: String? = null,
        val bottomSheetHeading: String? = null,
        val bottomSheetBody: String? = null,
        val bottomSheetBodyHtml: String? = null
    )
}
