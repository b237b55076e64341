/*
 * Holds one weekly pay period as four optional strings, each defaulting to null, and parcels them
 * in declaration order. Nulls are written and read back as null, so an all-default instance
 * round-trips unchanged.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.model

import android.os.Parcel
import android.os.Parcelable

data class SellerWeeklyDates(
    val settleDate: String? = null,
    val payPeriodFromDate: String? = null,
    val payPeriodToDate: String? = null,
    val payCycleStatus: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(settleDate)
        writeString(payPeriodFromDate)
        writeString(payPeriodToDate)
        writeString(payCycleStatus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SellerWeeklyDates> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // TallaDexWeeklySettlementPeriods reads these four strings for each element back
                // to back, so a field added here shifts every later element in its list.
                SellerWeeklyDates(
                    settleDate = readString(),
                    payPeriodFromDate = readString(),
                    payPeriodToDate = readString(),
                    payCycleStatus = readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SellerWeeklyDates>(size)
        }
    }
}
