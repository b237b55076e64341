/*
 * Holds a top picks component's decoded fields, all optional: a product list, a hydration flag and
 * item id strings; productsLazy turns a missing product list into an empty one on first access.
 */
package com.miroro.glass.tempo.shared.component.creatortoppicks.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.Product

@JsonClass(generateAdapter = true)
data class CreatorTopPicksTypeConfig(
    @Json(name = "products") val _products: List<Product>? = null,
    val isHydrated: Boolean? = null,
    val itemIds: List<String>? = null
) : BaseModel(0) {
    val productsLazy: Lazy<List<Product>?> = lazy {
        _products ?: emptyList()
    }
}
