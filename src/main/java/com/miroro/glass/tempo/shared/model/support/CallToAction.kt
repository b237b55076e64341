/*
 * Parsed call-to-action whose clickThrough backs a fallback asset provider, which getChildren
 * returns as its tree children.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonClass
import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough

@JsonClass(generateAdapter = true)
data class CallToAction(
    val clickThrough: ClickThrough? = null,
    val linkText: String? = null,
    val title: String? = null,
): TreeNode {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the JSON adapter's
     * reading and writing.
     */
    val clickAction = FallbackAssetProvider(clickThrough)

    override fun getChildren(): AthenaAsset? {
        return clickAction.lazyAsset()
    }
}
