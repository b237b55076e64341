package com.miroro.glass.tempo.shared.component.promocard.network

import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import com.squareup.moshi.JsonClass

/**
 * Configs of a promo card: its images, eyebrow, title, description and calls to action.
 */
@JsonClass(generateAdapter = true)
data class PromoCardConfig(
    val foregroundImage: Image? = null,
    val backgroundImage: Image? = null,
    val promoCardEyebrow: PromoCardEyebrow? = null,
    val promoCardTitle: String? = null,
    val promoCardDescription: String? = null,
    val promoCardPrimaryCta: CallToAction? = null,
    val primaryCtaPosition: String? = null,
    val secondaryCTAType: String? = null,
    val secondaryCTALink: CallToAction? = null,
    val promoCardImageType: String? = null,
) : BaseModel()
