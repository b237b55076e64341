/*
 * Holds a product's minimum and maximum price, display string and unit of measure; every field
 * defaults to null.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceRange(
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val priceString: String? = null,
    val unitOfMeasure: String? = null,
)
