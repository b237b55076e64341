/*
 * Optional seller name, id and type strings, each defaulting to null, made Parcelable by
 * @Parcelize.
 */
package com.miroro.glass.cart.api.widget.stepper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SellerData(
    val sellerName: String? = null,
    val sellerId: String? = null,
    val sellerType: String? = null
) : Parcelable
