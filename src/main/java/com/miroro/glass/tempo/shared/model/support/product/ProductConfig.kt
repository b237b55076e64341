package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

/**
 * The tile options of a product list: which parts of a product tile show and how, each kept as
 * the string received.
 */
@JsonClass(generateAdapter = true)
data class ProductConfig(
    val addToCart: String? = null,
    val addToCartButtonStyle: String? = null,
    val addToRegistry: String? = null,
    val averageRatings: String? = null,
    val brandTitle: String? = null,
    val displayAveragePriceCondition: String? = null,
    val displayPricePerUnit: String? = null,
    val displayStandardPrice: String? = null,
    val displaySocialHandle: String? = null,
    val lowStockBadge: String? = null,
    val displayVariant: String? = null,
    val displayWasPrice: String? = null,
    val fulfillmentBadging: String? = null,
    val mediaRatings: String? = null,
    val priceOptions: String? = null,
    val productEBTEligible: String? = null,
    val productFlags: String? = null,
    val productLabels: String? = null,
    val productPrice: String? = null,
    val productTitle: String? = null,
    val productTitleLineCount: String? = null,
    val commonTileProductTitleLineCount: String? = null,
    val productTitleSize: String? = null,
    val seeSimilarText: String? = null,
    val hideSimilarText: String? = null,
    val displayYouSaveBadge: String? = null,
    val enableImageOnly: String? = null,
    val shippingCosts: String? = null,
    val walmartCash: String? = null,
)
