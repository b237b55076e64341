/*
 * Carries a settle date, a from and to date and a cycle status as four required strings, and
 * parcels them in declaration order.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.model

import android.os.Parcel
import android.os.Parcelable

data class SellerPaymentDetailsRequestAttributes(
    val settleDate: String,
    val fromDate: String,
    val toDate: String,
    val cycleStatus: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * These four writes define the layout CREATOR reads, so a new field has to be added at the
     * same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(settleDate)
        writeString(fromDate)
        writeString(toDate)
        writeString(cycleStatus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SellerPaymentDetailsRequestAttributes> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The fields are read in the order written. A null for any of the four throws at
                // its !!, so every value must be non-null when the object is written.
                SellerPaymentDetailsRequestAttributes(
                    settleDate = readString()!!,
                    fromDate = readString()!!,
                    toDate = readString()!!,
                    cycleStatus = readString()!!
                )
            }

            override fun newArray(size: Int) =
                arrayOfNulls<SellerPaymentDetailsRequestAttributes>(size)
        }
    }
}
