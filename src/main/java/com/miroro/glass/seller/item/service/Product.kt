package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

/**
 * One product of an item's fulfilment-center inventory: the units available to sell.
 */
@JsonClass(generateAdapter = true)
data class Product(
    val availableToSellUnits: Long
)
