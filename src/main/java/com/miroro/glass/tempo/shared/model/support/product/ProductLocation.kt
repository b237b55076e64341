/*
 * Holds a product's optional aisle and display text, both null by default.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductLocation(
    @JvmField
    val aisle: Aisle? = null,
    @JvmField
    val displayValue: String? = null,
)
