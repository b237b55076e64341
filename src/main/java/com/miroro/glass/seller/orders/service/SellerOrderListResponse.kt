/*
 * Seller order list result plus an optional cursor string, decoded by a Moshi-generated adapter.
 */
package com.miroro.glass.seller.orders.service

import com.squareup.moshi.JsonClass
import app.result2.SellerOrdersInformation

@JsonClass(generateAdapter = true)
data class SellerOrderListResponse(val sellerOrdersInformation: SellerOrdersInformation, val nextCursor: String?)
