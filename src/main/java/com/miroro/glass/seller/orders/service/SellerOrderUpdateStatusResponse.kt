/*
 * Carries the per-order status list returned by an order update, and the list itself may be null.
 */
package com.miroro.glass.seller.orders.service

import com.squareup.moshi.JsonClass
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder

@JsonClass(generateAdapter = true)
data class SellerOrderUpdateStatusResponse(
    val poUpdateResponseStatus: List<Update_orders_updateOrder.PoUpdateResponseStatus>?
)
