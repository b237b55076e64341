/*
 * Container whose layout and personalization strings go up to ContainerInterface, while it keeps
 * the asset type, asset and ads itself. Its tree children come from a provider wrapped around the
 * asset.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode

@JsonClass(generateAdapter = true)
class PrismContainer(
    containerId: String? = null,
    horizontalAlignment: String? = null,
    verticalAlignment: String? = null,
    disableContentPersonalization: String? = null,
    personalizedAsset: String? = null,
    val assetType: String? = null,
    @Json(name = "asset") val prismAsset: PrismAsset? = null,
    val ads: PrismAds? = null
) : ContainerInterface(
    "PrismContainer",
    containerId = containerId,
    personalizedAsset = personalizedAsset,
    disableContentPersonalization = disableContentPersonalization,
    horizontalAlignment = horizontalAlignment,
    verticalAlignment = verticalAlignment
), TreeNode {

    /**
     * Built once from prismAsset during construction, so getChildren reflects the asset the
     * container was created with.
     */
    private val ctaLink = FallbackAssetProvider(prismAsset)

    override fun getChildren(): AthenaAsset {
        return ctaLink.asset()
    }

}
