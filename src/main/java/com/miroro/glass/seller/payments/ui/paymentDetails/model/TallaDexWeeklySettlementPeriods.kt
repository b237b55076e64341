/*
 * Holds a list of SellerWeeklyDates and parcels it as a count followed by each element's four
 * strings. CREATOR reads the count first and then builds exactly that many elements in list order,
 * so a count of zero yields an empty list.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.model

import android.os.Parcel
import android.os.Parcelable

data class TallaDexWeeklySettlementPeriods(
    val weeklyDates: List<SellerWeeklyDates>
) : Parcelable {
    override fun describeContents() = 0

    // The list is written as its size followed by each element
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(weeklyDates.size)
        weeklyDates.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TallaDexWeeklySettlementPeriods> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val size = readInt()
                // The list is presized to the count. For a count of 3, the loop makes three
                // element reads of four strings each, twelve strings in all.
                val list = ArrayList<SellerWeeklyDates>(size)
                repeat(size) {
                    list.add(SellerWeeklyDates.CREATOR.createFromParcel(parcel))
                }
                TallaDexWeeklySettlementPeriods(
                    weeklyDates = list
                )
            }

            override fun newArray(size: Int) =
                arrayOfNulls<TallaDexWeeklySettlementPeriods>(size)
        }
    }
}
