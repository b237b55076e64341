/*
 * Holds the price display flags and condition strings for a product; every property is nullable,
 * the booleans default to false and the strings to null, and ProductPriceDisplayCodesJsonAdapter
 * reads and writes them as JSON.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceDisplayCodes(
    val clearance: Boolean? = false,
    val eligibleForAssociateDiscount: Boolean? = false,
    val finalCostByWeight: Boolean? = false,
    val hidePriceForSOI: Boolean? = false,
    val priceDisplayCondition: String? = null,
    val reducedPrice: Boolean? = false,
    val rollback: Boolean? = false,
    val submapType: String? = null,
    val strikethrough: Boolean? = false,
    val unitPriceDisplayCondition: String? = null,
    val unitOfMeasure: String? = null,
    val isB2BPrice: Boolean? = false
)
