/*
 * Data model for an item showcase read from JSON: an optional title, view-all link, tile options
 * and product list.
 */
package com.miroro.glass.tempo.shared.component.itemshowcase.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Product
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig

@JsonClass(generateAdapter = true)
data class ItemShowcaseConfig(val title: String? = null, val viewAllLink: CallToAction? = null, val tileOptions: ProductConfig? = null, @Json(name = "products") val _products: List<Product>? = null) : BaseModel(0) {
    /**
     * Computed once on first use: null or all-null products give null, and [null, A] gives A.
     */
    val firstProduct: Product? by lazy { _products?.filterNotNull().orEmpty().firstOrNull() }
}
