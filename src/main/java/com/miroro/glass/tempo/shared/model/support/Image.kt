/*
 * Image metadata with required pixel dimensions, kept through shrinking, which also supplies its
 * asset id and name through AssetInfo.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import assets.AssetInfo
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough

@Keep
@JsonClass(generateAdapter = true)
data class Image(
    val alt: String? = null,
    val clickThrough: ClickThrough? = null,
    val heightPx: Int,
    val src: String? = null,
    val widthPx: Int,
    @get:JvmName("assetNameValue") val assetName: String? = null,
    @get:JvmName("assetIdValue") val assetId: String? = null,
    val title: String? = null
) : AssetInfo {
    /**
     * assetId and assetName have JvmName getters so these overrides do not clash with the property
     * accessors.
     */
    override fun getAssetId(): String? = assetId

    override fun getAssetName(): String? = assetName
}
