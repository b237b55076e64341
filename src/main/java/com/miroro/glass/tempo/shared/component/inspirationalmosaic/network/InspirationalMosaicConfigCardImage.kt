/*
 * Holds the regular and large images plus an aspect ratio name read from JSON, and exposes them as
 * a ProviderSource. Each instance builds its TempoAssetsMetaDataConfig once, from both images
 * through AssetsMetaDataFactory, and getProvider returns that same object on every call.
 */
package com.miroro.glass.tempo.shared.component.inspirationalmosaic.network

import ratio.AspectRatio
import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig
import assetsfactory.AssetsMetaDataFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class InspirationalMosaicConfigCardImage(
    val regularImage: Image? = null,
    val largeImage: Image? = null,
    @Json(name = "imageAspectRatio") val _imageAspectRatio: String? = null
) : ProviderSource {
    init {
        // Aspect ratio lookup by name; the result is not kept
        AspectRatio.values().firstOrNull { it.name.equals(_imageAspectRatio, ignoreCase = true) }
    }

    private val provider: TempoAssetsMetaDataConfig = AssetsMetaDataFactory.create(
        regularImage = regularImage,
        largeImage = largeImage
    )

    override fun getProvider(): TempoAssetsMetaDataConfig = provider
}
