/*
 * A call-to-action entry for the skinny banner, mapped by Moshi, whose asset children come from a
 * fallback provider built around its ctaLink.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CtaLink(
    val ctaType: String? = null,
    val ctaLink: CallToAction? = null,
    val textColor: String? = null,
    val ctaPosition: String? = null,
) : TreeNode {
    /**
     * It is declared outside the constructor, so the adapter neither reads nor writes it, and
     * every instance builds its own.
     */
    val ctaLinkDelegate = FallbackAssetProvider(ctaLink)
    override fun getChildren(): AthenaAsset? {
        return ctaLinkDelegate.getChildren()
    }
}
