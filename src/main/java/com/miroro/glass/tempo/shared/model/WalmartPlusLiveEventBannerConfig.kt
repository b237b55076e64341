/*
 * Holds the settings of a live-event banner read from JSON, covering early-access text, two links
 * and their styles, divider, background, countdown times, disclaimer and program or event labels.
 * Every property is nullable and defaults to null, so the banner can be built from any subset of
 * keys, and the class passes 0 to BaseModel.
 */
package com.miroro.glass.tempo.shared.model

import app.asset.NonNullAssetsProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.EarlyAccessDividerColorToAction
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.configurablebanner.BannerCta
import com.miroro.glass.tempo.shared.model.support.walmartplus.WalmartPlusText
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class WalmartPlusLiveEventBannerConfig(
    val dealsBackground: String? = null,
    val dealsLayout: List<String>? = null,
    val earlyAccessTitle: String? = null,
    val earlyAccessCardMesssage: String? = null,
    val earlyAccessLogo: Image? = null,
    val earlyAccessCounterLabel: String? = null,
    val earlyAccessSubText: String? = null,
    val earlyAccessLink1: CallToAction? = null,
    val earlyAccessLink2: CallToAction? = null,
    val isDefaultBackgroundImage: String? = null,
    val backgroundColor: String? = null,
    val backgroundImage: Image? = null,
    val titleStyles: WalmartPlusText? = null,
    val eaCardMessageStyles: WalmartPlusText? = null,
    val counterLabelStyles: WalmartPlusText? = null,
    val earlyAccessCountDownStyles: WalmartPlusText? = null,
    val earlyAccessLink1Styles: BannerCta? = null,
    val earlyAccessLink2Styles: BannerCta? = null,
    val divider: EarlyAccessDividerColorToAction? = null,
    @Json(name = "earlyAccessstartTime")
    val earlyAccessStartTime: String? = null,
    @Json(name = "earlyAccessendTime")
    val earlyAccessEndTime: String? = null,
    @Json(name = "bannerVersion")
    val version: String? = null,
    @Json(name = "bannerDisclaimer")
    val disclaimer: WalmartPlusText? = null,
    val programName: String? = null,
    val eventType: String? = null,
    val bannerType: String? = null
) : BaseModel(0) {

    // Lazily resolved from both early access links
    val nonNullAssetsProvider by lazy(NonNullAssetsProvider(earlyAccessLink1, earlyAccessLink2))
}
