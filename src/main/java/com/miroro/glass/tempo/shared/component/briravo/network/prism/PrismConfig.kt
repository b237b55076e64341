package com.miroro.glass.tempo.shared.component.briravo.network.prism

import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.common.network.PrismCtaLink
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoLegalDisclosureConfig
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoText
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.dynamicPrice.DynamicPriceCard
import com.squareup.moshi.JsonClass

/**
 * The configs of a Prism asset; its call to action link is its child in the asset tree.
 */
@JsonClass(generateAdapter = true)
data class PrismConfig(
    val size: String? = null,
    val backgroundColor: String? = null,
    val image: Image? = null,
    val textAlignment: String? = null,
    val textSpan: String? = null,
    val eyebrow: BriraVoText? = null,
    val heading: BriraVoText? = null,
    val subheading: BriraVoText? = null,
    val ctaLink: PrismCtaLink? = null,
    val legalDisclosure: BriraVoLegalDisclosureConfig? = null,
    val dynamicPricing: DynamicPriceCard? = null,
    val logo: Image? = null,
) : TreeNode {
    private val ctaLinkAction = FallbackAssetProvider(ctaLink)

    override fun getChildren(): AthenaAsset? = ctaLinkAction.lazyAsset()
}
