/*
 * Holds an order's customer name, contact number and shipping address fields, each nullable and
 * defaulting to null.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerDetails (
    val customerName: String? = null,
    val shippingAddress: String? = null,
    val shippingAddressName: String? = null,
    val customerContactNo: String? = null
) : Parcelable
