/*
 * Parcelable pair of an optional status label and a count, defaulting to null and zero.
 */
package com.miroro.glass.seller.orders.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderItemStatus(
    val status: String? = null,
    val count: Int = 0
) : Parcelable
