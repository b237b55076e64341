package com.miroro.glass.tempo.shared.component.triplepack.network

import B7.s_2
import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.ads.api.models.Ad

@s_2(generateAdapter = true)
internal data class TriplePackCardWithAd(
    val card: TriplePackCardModule,
    val ad: Ad? = null,
) : TreeNode {
    /**
     * The wrapped card is captured once at construction; children exposes its asset.
     */
    private val cardAction = FallbackAssetProvider(card)

    override val children: AthenaAsset
        get() = cardAction.asset
}
