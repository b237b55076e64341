/*
 * Pairs a shipping cost amount with its currency, both kept as nullable strings.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcelable
import candidate.Candidate
import kotlinx.parcelize.Parcelize

@Parcelize
data class EstimatedShippingCost(
    val amount: String? = null,
    val currency: String? = null
) : Candidate, Parcelable
