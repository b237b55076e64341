/*
 * Pairs a type string with a value string and exposes, as a tree node's children, an asset from a
 * LazyAssetProvider built from value.
 */
package com.miroro.glass.tempo.shared.model.support.clickThrough

import app.asset.AthenaAsset
import app.asset.LazyAssetProvider
import app.asset.TreeNode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickThrough(val type: String?, val value: String?) : TreeNode {

    private val clickThroughHelper = LazyAssetProvider(value)

    override fun getChildren(): AthenaAsset = clickThroughHelper.asset()
}
