/*
 * Holds the required list of Inventory entries from the JSON "inventories" array.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemUpdateInventoryQueryResponse(
    val inventories: List<Inventory>
)
