/*
 * Describes one grid item's settings: its first tile, key, title and link, all optional and null
 * by default.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class ProductGridItemConfig (
        val firstTile: String? = null,
        val key: String? = null,
        val title: String? = null,
        val link: CallToAction? = null,
)
