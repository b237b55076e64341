/*
 * A skinny banner campaign, mapped by Moshi, whose asset children come only from its first call to
 * action.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinnyBannerCampaign(
    val bannerType: String? = null,
    val image: Image? = null,
    val heading: TextDetails? = null,
    val bannerBackgroundColor: String? = null,
    val subHeading: TextDetails? = null,
    val destination: CallToAction? = null,
    val bannerCta: List<CtaLink>? = listOf(),
    val bannerHeight: Int? = null,
    val bannerImageIconPosition: String? = null,
    val moduleBackgroundColor: String? = null,
    val legalDisclosure: LegalDisclosure? = null
) : TreeNode {
    /**
     * firstOrNull gives null for a null or empty list, so the provider then receives null, and
     * later CTAs never reach it.
     */
    val ctaLinkDelegate = FallbackAssetProvider(bannerCta?.firstOrNull())

    override fun getChildren(): AthenaAsset? {
        return ctaLinkDelegate.getChildren()
    }
}
