/*
 * Holds the soft-bundles JSON block as nullable raw strings and a product list. Two lazy
 * properties read them once on first access: a collapse flag and a filtered product list.
 */
package com.miroro.glass.tempo.shared.component.softbundle.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Product
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class SoftBundlesConfig(
    @Json(name = "bundlesTitle") val title: String? = null,
    val subTitle: String? = null,
    val titleColor: String? = null,
    val subTitleColor: String? = null,
    @Json(name = "collapse") val _collapse: String? = null,
    @Json(name = "products") val _products: List<Product>? = null
) : BaseModel(0) {
    /**
     * True only when _collapse equals "true", ignoring case. Null or any other text gives false.
     */
    val collapsed: Boolean by lazy { _collapse.toBoolean() }
    /**
     * Drops null entries, then keeps products that pass Product::isValid. A missing list gives an
     * empty list.
     */
    val activeProducts by lazy { _products?.filterNotNull()?.filter(Product::isValid) ?: emptyList() }
}
