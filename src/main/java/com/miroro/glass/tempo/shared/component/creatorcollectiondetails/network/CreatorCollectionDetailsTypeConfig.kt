/*
 * Holds a collection and its products, read from the JSON key "products" into _products; all
 * fields default to null.
 */
package com.miroro.glass.tempo.shared.component.creatorcollectiondetails.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.component.creatorcollections.network.CreatorCollectionConfig
import com.miroro.glass.tempo.shared.model.support.Product

@JsonClass(generateAdapter = true)
data class CreatorCollectionDetailsTypeConfig(
    val collection: CreatorCollectionConfig? = null,
    @Json(name = "products")
    val _products: List<Product>? = null,
    val isHydrated: Boolean? = null,
) : BaseModel() {

    /**
     * Computed once on first access; a null _products gives an empty list.
     */
    val lazyProducts by lazy { _products ?: emptyList() }

}
