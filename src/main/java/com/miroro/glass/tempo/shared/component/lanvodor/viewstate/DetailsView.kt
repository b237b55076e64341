package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass

/**
 * alignmentEnum is lazy and outside the constructor, so it is computed once and ignored by equals
 * and copy.
 */
@JsonClass(generateAdapter = true)
data class DetailsView(
    val backgroundColor: String? = null,
    val alignment: String? = null,
    val isTransparent: String? = null
) {
    /**
     * Get [alignmentEnum] as [LanvoDorViewState.Alignment] and default to left.
     * Accessor for lanvoDor align, taking case insensitivity into consideration
     * @return Alignment for slides
     */
    val alignmentEnum by lazy { LanvoDorViewState.Alignment.values().firstOrNull { it.name.equals(alignment, ignoreCase = true) } ?: LanvoDorViewState.Alignment.LEFT }
}
