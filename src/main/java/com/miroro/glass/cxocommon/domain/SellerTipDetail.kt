/*
 * Holds a seller name, tip amount and delivery subtotal. Every property has a default, so any of
 * them may be omitted from JSON.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SellerTipDetail(
    val sellerName: String? = "",
    val tipAmount: Price? = null,
    val deliverySubtotal: PriceDetailRow? = null
) : Parcelable
