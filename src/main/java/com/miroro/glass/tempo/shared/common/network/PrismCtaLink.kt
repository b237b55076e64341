/*
 * Holds enabled and hidden flags as strings plus two calls to action. getChildren uses a provider
 * built only from primaryCta, so secondaryCta never affects it.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonClass
import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.component.briravo.network.prism.PrismBriraVoCta

@JsonClass(generateAdapter = true)
data class PrismCtaLink(
    val isEnabled: String? = null,
    val isHidden: String? = null,
    val primaryCta: PrismBriraVoCta? = null,
    val secondaryCta: PrismBriraVoCta? = null
) : TreeNode {

    private val ctaLink = FallbackAssetProvider(primaryCta)

    override fun getChildren(): AthenaAsset {
        return ctaLink.asset()
    }

}
