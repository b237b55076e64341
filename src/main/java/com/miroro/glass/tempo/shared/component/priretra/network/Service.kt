/*
 * A single service card holding an optional image and a display name, both defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.priretra.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class Service(
        val cardImage: Image? = null,
        val cardName: String? = null
)
