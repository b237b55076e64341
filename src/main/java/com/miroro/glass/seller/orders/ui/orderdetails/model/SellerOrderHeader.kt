/*
 * Bundles an order details response, its button flags and fulfilment type into one Parcelable
 * Candidate item, with every field nullable.
 */
package com.miroro.glass.seller.orders.ui.orderdetails.model

import android.os.Parcelable
import com.miroro.glass.seller.orders.service.SellerOrderDetailsResponse
import kotlinx.parcelize.Parcelize
import candidate.Candidate

@Parcelize
data class SellerOrderHeader(
    val sellerOrderDetailsResponse: SellerOrderDetailsResponse? = null,
    val buttonConfig: ButtonConfig? = null,
    val fulfillmentType: String? = null
) : Candidate, Parcelable
