/*
 * Holds offer details for one item condition read from JSON; every field is nullable and defaults
 * to null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Condition (
    val offerCount: Int? = null,
    val gtin: String? = null,
    val image: String? = null,
    val itemId: String? = null,
    val itemUrl: String? = null,
    val buyBoxPrice: Double? = null,
    val myOffer: MyOffer? = null
)
