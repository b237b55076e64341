/*
 * Carries an optional numeric price with its text forms, type and currency unit, each null by
 * default.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPrice(
    val price: Double? = null,
    val priceString: String? = null,
    val priceDisplay: String? = null,
    val priceType: String? = null,
    val currencyUnit: String? = null,
)
