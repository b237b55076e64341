/*
 * Carries one product's data: identifier, name, image URL, status, brand and condition strings,
 * unit counts as Long, daily average GMV as Double, and a predicted out-of-stock date kept as a
 * String. Every property is nullable and defaults to null.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    val itemId: String? = null,
    val productName: String? = null,
    val imageUrl: String? = null,
    val availableToSellUnits: Long? = null,
    val inboundUnits: Long? = null,
    val skuStatus: String? = null,
    val brand: String? = null,
    val dailyAvgGMV: Double? = null,
    val gtin: String? = null,
    val vendorSku: String? = null,
    val softReservations: Long? = null,
    val notAvailableToSellUnits: Long? = null,
    val daysOfSupply: Long? = null,
    val predictedOutOfStockDate: String? = null,
    val recommendedReplenishmentQty: Long? = null,
    val kitCompType: String? = null,
    val condition: String? = null,
)
