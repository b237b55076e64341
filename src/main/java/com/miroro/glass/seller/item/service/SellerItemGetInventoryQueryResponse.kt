/*
 * Holds the inventory list, defaulting to an empty list when none is given.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemGetInventoryQueryResponse(
    val inventories: List<Inventories> = emptyList())
