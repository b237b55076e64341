/*
 * Describes subscription pricing with eleven nullable fields, amounts and rates as Double and
 * units, frequency and display text as String, each defaulting to null, for Moshi JSON mapping.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPrice(
    val duration: Double? = null,
    val durationUOM: String? = null,
    val interestUOM: String? = null,
    val intervalFrequency: String? = null,
    val minPrice:Double? = null,
    val maxPrice:Double? = null,
    val percentageRate:Double? = null,
    val price:Double? = null,
    val priceString:String? = null,
    val subscriptionString:String? = null,
    val downPaymentString:String? = null
)
