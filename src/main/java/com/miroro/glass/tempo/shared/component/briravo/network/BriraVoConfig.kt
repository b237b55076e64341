package com.miroro.glass.tempo.shared.component.briravo.network

import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.dynamicPrice.DynamicPriceCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configs of a BriraVo card. The flags (enableCTA, isCtaHidden, adsEnabled, enableLazyLoad) are
 * kept as the strings received.
 */
@JsonClass(generateAdapter = true)
data class BriraVoConfig(
    val moduleHeight: String? = null,
    val backgroundColor: String? = null,
    val image: Image? = null,
    @Json(name = "enableCTA") val enableCta: String? = null,
    val isCtaHidden: String? = null,
    @Json(name = "textAlignmentBriraVo") val textAlignment: String? = null,
    @Json(name = "textSpanBriraVo") val textSpan: String? = null,
    @Json(name = "eyebrowBriraVo") val eyebrow: BriraVoText? = null,
    @Json(name = "headingBriraVo") val heading: BriraVoText? = null,
    @Json(name = "subheadingBriraVo") val subheading: BriraVoText? = null,
    @Json(name = "primaryCtaGroupBriraVo") val primaryCta: BriraVoPrimaryCta? = null,
    @Json(name = "secondaryCtaGroupBriraVo") val secondaryCta: BriraVoSecondaryCta? = null,
    @Json(name = "legalDisclosureBriraVo") val legalDisclosure: BriraVoLegalDisclosureConfig? = null,
    @Json(name = "dynamicPricingBriraVo") val dynamicPricing: DynamicPriceCard? = null,
    val title: String? = null,
    val adsEnabled: String? = null,
    val adCardLocation: String? = null,
    val enableLazyLoad: String? = null,
) : BaseModel()
