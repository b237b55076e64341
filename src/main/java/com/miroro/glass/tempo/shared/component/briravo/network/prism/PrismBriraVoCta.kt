package com.miroro.glass.tempo.shared.component.briravo.network.prism

import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.JsonClass

/**
 * A Prism call to action: its link with the text colour and size.
 */
@JsonClass(generateAdapter = true)
data class PrismBriraVoCta(
    val link: CallToAction? = null,
    val textColor: String? = null,
    val textFontSize: String? = null,
) : TreeNode {
    private val linkAction = FallbackAssetProvider(link)

    override fun getChildren(): AthenaAsset? = linkAction.lazyAsset()
}
