package com.miroro.glass.tempo.shared.component.triplepack.network

import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.JsonClass

/**
 * The call to action of a triple pack card; its link is its child in the asset tree.
 */
@JsonClass(generateAdapter = true)
data class TriplePackCta(
    val link: CallToAction? = null,
    val textColor: String? = null,
    val textFontSize: String? = null,
    val isHidden: String? = null,
) : TreeNode {
    private val linkAction = FallbackAssetProvider(link)

    override fun getChildren(): AthenaAsset? = linkAction.lazyAsset()
}
