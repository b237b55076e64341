/*
 * Holds one store finder card from JSON: optional image, heading, body and call-to-action text,
 * each defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.servicesstorefinder.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class ServicesStoreFinderCard(
    val image: Image? = null,
    val heading: String? = null,

    val body: String? = null,
    val ctaText: String? = null
)
