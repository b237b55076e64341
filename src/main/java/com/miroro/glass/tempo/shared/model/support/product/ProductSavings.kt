/*
 * Holds a savings display string and numeric amount, both null by default.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSavings(
    val priceString: String? = null,
    val amount: Double? = null,
)
