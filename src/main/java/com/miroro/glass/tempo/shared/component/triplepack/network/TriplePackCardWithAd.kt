/*
 * Pairs a required TriplePackCardModule with an optional ad that defaults to null. Its tree
 * children are the asset of a FallbackAssetProvider created from the card.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network

import com.squareup.moshi.JsonClass
import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.ads.api.models.Ad

@JsonClass(generateAdapter = true)
data class TriplePackCardWithAd(
    val card: TriplePackCardModule,
    val ad: Ad? = null,
) : TreeNode {
    private val cardAction = FallbackAssetProvider(card)

    override fun getChildren(): AthenaAsset = cardAction.asset
}
