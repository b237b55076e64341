/*
 * Wraps an optional product list that defaults to null when omitted.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Product

@JsonClass(generateAdapter = true)
data class ItemCarouselProductsConfig  @JvmOverloads constructor(
    val products : List<Product>? = null

)
