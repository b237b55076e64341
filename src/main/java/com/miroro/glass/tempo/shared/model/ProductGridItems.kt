/*
 * Pairs a grid item's config with its products, which ProductGridConfig reads from products or,
 * for V1 items, from productsConfig when it is set.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Product

@JsonClass(generateAdapter = true)
data class ProductGridItems (
        val configs: ProductGridItemConfig? = null,
        val products: List<Product>? = null,
        val productsConfig: ProductList? = null
)
