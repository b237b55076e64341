/*
 * Holds the file path from a packing-slip print response, and the path may be null.
 */
package com.miroro.glass.seller.orders.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerOrderPrintPackingSlipResponse(
    val filepath: String?
)
