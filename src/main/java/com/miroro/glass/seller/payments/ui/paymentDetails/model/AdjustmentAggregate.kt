/*
 * Wraps a single net payable string and parcels it as exactly one string, which is also what
 * PaymentDetails writes for it directly.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.model

import android.os.Parcel
import android.os.Parcelable

data class AdjustmentAggregate(
    val netPayable: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(netPayable)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdjustmentAggregate> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The !! makes a null string in the parcel throw instead of building an aggregate.
                AdjustmentAggregate(
                    netPayable = readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AdjustmentAggregate>(size)
        }
    }
}
