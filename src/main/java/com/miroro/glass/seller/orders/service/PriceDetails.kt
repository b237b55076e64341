/*
 * Holds order price fields as nullable strings and moves them through an Android Parcel. All nine
 * values are written in declaration order and read back by position in that same order. Adding,
 * removing or reordering a field therefore means changing writeToParcel and createFromParcel
 * together.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

data class PriceDetails(
    val subTotal: String? = null,
    val extraSavings: String? = null,
    val promoCode: String? = null,
    val subscriptionDiscount: String? = null,
    val shippingFee: String? = null,
    val taxes: String? = null,
    val total: String? = null,
    val amountAdjusted: String? = null,
    val currency: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so absent amounts need no marker
        // int, unlike the nullable objects in the other classes.
        parcel.writeString(subTotal)
        parcel.writeString(extraSavings)
        parcel.writeString(promoCode)
        parcel.writeString(subscriptionDiscount)
        parcel.writeString(shippingFee)
        parcel.writeString(taxes)
        parcel.writeString(total)
        parcel.writeString(amountAdjusted)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<PriceDetails> {
        override fun createFromParcel(parcel: Parcel): PriceDetails {
            return PriceDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PriceDetails?> {
            return arrayOfNulls<PriceDetails>(size)
        }
    }
}
