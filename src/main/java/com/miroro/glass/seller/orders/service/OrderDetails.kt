/*
 * Carries an order's ids, item statuses, dates, shipping method and flags as a parcelable value.
 * Dates are kept as strings, text fields default to null and the Boolean flags default to false,
 * so the empty constructor yields a blank order.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcelable
import com.miroro.glass.seller.orders.utils.OrderItemStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetails(
    val purchaseOrderId: String? = null,
    val orderId: String? = null,
    val orderItemsStatusList: List<OrderItemStatus>? = null,
    val orderedDate: String? = null,
    val shipByDate: String? = null,
    val deliverByDate: String? = null,
    val fulfilledBy: String? = null,
    val shipMethod : String? = null,
    val isWCPOrder: Boolean = false,
    val isAdjustmentEnabled: Boolean = false,
    val isS2SOrder: Boolean = false,
    val isOverdue: Boolean = false,
    val referenceOrderNo: String? = null
) : Parcelable
