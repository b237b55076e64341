/*
 * Holds a post detail component's decoded fields: an optional product list, an optional post
 * config and a hydration flag that defaults to false.
 */
package com.miroro.glass.tempo.shared.component.creatorpostdetail.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.component.shoppableposts.network.ShoppablePostsConfig
import com.miroro.glass.tempo.shared.model.support.Product

@JsonClass(generateAdapter = true)
data class PostDetailsTypeConfig(
    @Json(name = "products") val _products: List<Product>? = null,
    val post: ShoppablePostsConfig? = null,
    val isHydrated: Boolean = false,
) : BaseModel(0) {
    /**
     * Built on first access and then cached; a null _products yields an empty list, so the value
     * is never null.
     */
    val productsLazy: Lazy<List<Product>?> = lazy {
        _products ?: emptyList()
    }
}
