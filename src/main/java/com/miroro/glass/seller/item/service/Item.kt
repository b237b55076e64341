/*
 * Product model read from JSON by ItemJsonAdapter; every field may be omitted except the
 * conditions map, which has no default.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    val productId: String? = null,
    val productName: String? = null,
    val category: String? = null,
    val brand: String? = null,
    val conditions: Map<String, Condition>,
    val productTypeDetails: ProductTypeDetails? = null
)
