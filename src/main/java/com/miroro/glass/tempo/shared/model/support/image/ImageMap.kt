package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.JsonClass

/**
 * A map of points on a product image, described by its configs.
 */
@JsonClass(generateAdapter = true)
data class ImageMap(
    val configs: ImageMapConfigs? = null,
)
