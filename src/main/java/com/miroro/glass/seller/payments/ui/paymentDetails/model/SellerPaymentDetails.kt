/*
 * Wraps a PaymentDetails and parcels it with no extra data. writeToParcel delegates to it and
 * CREATOR reads it back through PaymentDetails.CREATOR, so the parcel holds exactly the
 * PaymentDetails layout of flags and parts.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.model

import android.os.Parcel
import android.os.Parcelable

data class SellerPaymentDetails(
    val paymentDetails: PaymentDetails
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentDetails.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SellerPaymentDetails> {
            override fun createFromParcel(parcel: Parcel) = SellerPaymentDetails(
                paymentDetails = PaymentDetails.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<SellerPaymentDetails>(size)
        }
    }
}
