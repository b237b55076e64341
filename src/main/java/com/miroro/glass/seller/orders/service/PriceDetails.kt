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

    /**
     * Nine nullable strings in declaration order; createFromParcel reads them back positionally in
     * the same order.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(subTotal)
        p0.writeString(extraSavings)
        p0.writeString(promoCode)
        p0.writeString(subscriptionDiscount)
        p0.writeString(shippingFee)
        p0.writeString(taxes)
        p0.writeString(total)
        p0.writeString(amountAdjusted)
        p0.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<PriceDetails> {
        override fun createFromParcel(p0: Parcel): PriceDetails {
            // Arguments map by position to the constructor, so reordering the properties breaks
            // round-tripping.
            return PriceDetails(p0.readString(), p0.readString(), p0.readString(), p0.readString(), p0.readString(), p0.readString(), p0.readString(), p0.readString(), p0.readString())
        }

        override fun newArray(p0: Int): Array<PriceDetails?> {
            return arrayOfNulls<PriceDetails>(p0)
        }
    }
}
