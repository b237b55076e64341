/*
 * Holds a category path and its id, both optional and defaulting to null.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategory(
    val categoryPath: String? = null,
    val categoryPathId: String? = null,
)
