/*
 * Holds the one-credit-card banner settings read from JSON: an image, a list of styled text lines,
 * a call to action and an offer status string, each null when absent. The generated Moshi adapter
 * builds it and then sets the inherited athModule separately.
 */
package com.miroro.glass.tempo.shared.component.onecreditcardbanner.network

import app.asset.NonNullAssetsProvider
import app.asset.TreeNode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class OneCreditCardBannerConfig(
    val primaryImage: Image? = null,
    @Json(name = "oneCreditCardBannerText")
    val bannerText: List<OneCreditCardText>? = null,
    @Json(name = "oneCreditCardCta")
    val bannerCta: OneCreditCardCta? = null,
    val offerStatus: String? = null
) : BaseModel() {
    init {
        // Lazy provider over the CTA link; the result is not kept.
        lazy(NonNullAssetsProvider(*arrayOf<TreeNode?>(bannerCta?.ctaLink)))
    }
}
