/*
 * Groups the price objects, range, display codes, savings and subscription data for one product,
 * every part nullable and defaulting to null, so ProductPriceInfoJsonAdapter can leave any absent
 * JSON key unset.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceInfo(
    val currentPrice: ProductPrice? = null,
    val linePrice: ProductPrice? = null,
    val wasPrice: ProductPrice? = null,
    val listPrice: ProductPrice? = null,
    val unitPrice: ProductPrice? = null,
    val priceRange: ProductPriceRange? = null,
    val priceDisplayCodes: ProductPriceDisplayCodes? = null,
    val shipPrice: ProductPrice? = null,
    val comparisonPrice: ProductPrice? = null,
    val savingsAmount: ProductSavings? = null,
    val subscriptionPrice: SubscriptionPrice? = null,
    val wPlusEarlyAccessPrice: WPlusEarlyAccessPrice? = null
)
