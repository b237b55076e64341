/*
 * Models the JSON for a how-it-works block with an image, a title and an item list, and exposes
 * only the items whose heading and description are both non-blank.
 */
package com.miroro.glass.tempo.shared.component.howitworks.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
internal data class HowItWorksConfig(
    @Json(name = "howItWorksImage") val image: Image? = null,
    @Json(name = "howItWorksTitle") val title: HowItWorksHeaderText? = null,
    @Json(name = "items") val _items: List<HowItWorksItem>? = null
) : BaseModel() {

    // Only items that have both a heading and a description.
    val validItems: List<HowItWorksItem> by lazy {
        // A missing list yields an empty one, and because the property is lazy the filter runs
        // once per instance, on first read.
        _items?.filter { item ->
            !item.heading.isNullOrBlank() && !item.description.isNullOrBlank()
        } ?: emptyList()
    }
}
