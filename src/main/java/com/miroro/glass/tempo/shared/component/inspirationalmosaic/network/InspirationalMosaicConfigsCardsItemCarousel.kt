/*
 * Carousel card settings read from JSON: the "tileOptions" key fills productConfig, productsConfig
 * holds the product list, and each is null when its key is absent.
 */
package com.miroro.glass.tempo.shared.component.inspirationalmosaic.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig

@JsonClass(generateAdapter = true)
internal data class InspirationalMosaicConfigsCardsItemCarousel(
    @Json(name = "tileOptions")
    val productConfig: ProductConfig? = null,
    val productsConfig: InspirationalMosaicProductsConfig? = null,
)
