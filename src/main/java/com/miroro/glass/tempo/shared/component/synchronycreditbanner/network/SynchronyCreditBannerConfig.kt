package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configs of the credit card banner: background, image, texts, disclaimer, card type, the cart
 * card's details and the banner's call to action.
 */
@JsonClass(generateAdapter = true)
data class SynchronyCreditBannerConfig(
    val bannerBackgroundColor: String? = null,
    val primaryImage: Image? = null,
    @Json(name = "synchronyCreditBannerText") val bannerText: SynchronyCreditBannerText? = null,
    val subText: String? = null,
    val disclaimerDetails: SynchronyCreditBannerDisclaimerDetails? = null,
    val cardType: String? = null,
    val cartCardDetails: SynchronyCreditBannerCartCardDetails? = null,
    val bannerCta: SynchronyCreditBannerCta? = null,
) : BaseModel()
