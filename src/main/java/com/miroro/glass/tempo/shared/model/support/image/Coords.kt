package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.JsonClass

/**
 * Where an image map's point sits on the image, as the coordinate strings received.
 */
@JsonClass(generateAdapter = true)
data class Coords(
    val x: String? = null,
    val y: String? = null,
)
