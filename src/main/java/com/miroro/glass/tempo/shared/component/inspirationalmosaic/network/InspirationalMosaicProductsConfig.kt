/*
 * Wrapper for an optional list of Product read from the "products" JSON key.
 */
package com.miroro.glass.tempo.shared.component.inspirationalmosaic.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Product

@JsonClass(generateAdapter = true)
internal data class InspirationalMosaicProductsConfig(
    val products: List<Product>? = null
)
