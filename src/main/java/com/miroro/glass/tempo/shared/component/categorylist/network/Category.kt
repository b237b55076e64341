package com.miroro.glass.tempo.shared.component.categorylist.network

import app.asset.NonNullAssetsProvider
import app.asset.TreeNode
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

/**
 * Moshi builds the reading and writing adapter for this class at compile time, so field names here
 * must match the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class Category(
    val image: Image? = null,
    val name: String? = null,
    val categoryLink: CallToAction? = null
) {
    init {
        // Asset provider over the category link; the lazy value is not kept.
        lazy(NonNullAssetsProvider(*arrayOf<TreeNode?>(categoryLink)))
    }
}
