/*
 * Quantities for one ship node; every field has a default, so any key may be absent from the JSON.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NodesInfo(
        val shipNode: String = "",
        val inputQty: QtyInfo? = null,
        val availToSellQty: QtyInfo? = null,
        val reservedQty: QtyInfo? = null)
