package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.JsonClass

/**
 * An image map drawn as a bubble ("shape": "bubble") at its coordinates, with the metadata of the
 * item that it points at.
 */
@JsonClass(generateAdapter = true)
class BubbleImageMapConfigs(
    shape: String? = null,
    coords: Coords? = null,
    metadata: ItemImageMapMetadata? = null,
) : ImageMapConfigs(shape, coords, metadata)
