/*
 * Holds an optional product list, read and written as JSON under "products".
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Product

@JsonClass(generateAdapter = true)
data class ProductList(val products: List<Product>? = null)
