package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import assets.AssetInfo
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough

/**
 * Height and width have no defaults, so every construction must supply them; the hand-written
 * adapter falls back to zero.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Image(
    val alt: String? = null,
    val clickThrough: ClickThrough? = null,
    val heightPx: Int,
    val src: String? = null,
    val widthPx: Int,
    override val assetName: String? = null,
    override val assetId: String? = null,
    val title: String? = null
) : AssetInfo
