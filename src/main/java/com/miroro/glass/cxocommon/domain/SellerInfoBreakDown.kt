/*
 * Holds a seller's id, name and amount. Id and name may be null, and an absent amount becomes 0.0.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SellerInfoBreakDown(
        val sellerId: String?,
        val sellerName: String?,
        val amount: Double = 0.0
) : Parcelable
