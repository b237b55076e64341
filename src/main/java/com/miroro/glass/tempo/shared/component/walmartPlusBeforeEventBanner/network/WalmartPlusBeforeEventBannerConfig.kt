/*
 * Holds optional deal texts, images, links, a card style and price details decoded from JSON;
 * every field defaults to null.
 */
package com.miroro.glass.tempo.shared.component.walmartPlusBeforeEventBanner.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

/**
 * With generateAdapter = true, Moshi looks up WalmartPlusBeforeEventBannerConfigJsonAdapter by
 * name, so the two must change together.
 */
@JsonClass(generateAdapter = true)
data class WalmartPlusBeforeEventBannerConfig(
    val dealsBackground: String? = null,
    val dealsDisclaimer: String? = null,
    val dealsLayoutType: List<String>? = null,
    @Json(name = "dealsSubtext1") val dealsSubText1: String? = null,
    @Json(name = "dealsSubtext2") val dealsSubText2: String? = null,
    val earlyAccessTitle: String? = null,
    val earlyAccessCardMesssage: String? = null,
    val earlyAccessLogo: Image? = null,
    val earlyBottomLeftImage: Image? = null,
    val earlyTopRightImage: Image? = null,
    val cardMessageStyle: BEBCardMessageStyle? = null,
    val earlyAccessLink1: CallToAction? = null,
    val earlyAccessLink2: CallToAction? = null,
    val dualPriceDetails: List<BEBCardMessageStyle.BEBDualPriceDetails>? = null
): BaseModel(0)
