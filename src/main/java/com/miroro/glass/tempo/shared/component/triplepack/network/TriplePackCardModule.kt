/*
 * Describes one triple-pack card as a data class whose sixteen constructor properties are all
 * optional and default to null. Its tree children are the asset of a FallbackAssetProvider built
 * from ctaLink.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.dynamicPrice.DynamicPriceCard

@JsonClass(generateAdapter = true)
data class TriplePackCardModule(
    val cardHeight: String? = null,
    val cardAlignment: String? = null,
    val largeCardAlignment: String? = null,
    val backgroundColor: String? = null,
    val image: Image? = null,
    val textAlignment: String? = null,
    val textSpan: String? = null,
    val heading: TriplePackText? = null,
    val subheading: TriplePackText? = null,
    val ctaLink: TriplePackCta? = null,
    val adsEnabled: String? = null,
    val adCardLocation: String? = null,
    val enableLazyLoad: String? = null,
    @Json(name = "dynamicPricingTriplePack") val dynamicPricing: DynamicPriceCard? = null,
    val disclaimer: String? = null,
    val disclaimerModalText: String? = null,
) : TreeNode {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it and the JSON adapter
     * never reads or writes it; copy builds a fresh one from the new ctaLink.
     */
    private val ctaAction = FallbackAssetProvider(ctaLink)

    override fun getChildren(): AthenaAsset = ctaAction.asset
}
