/*
 * Holds an account summary of eight string fields and copies it into and out of an Android Parcel.
 * writeToParcel writes the fields in declaration order and CREATOR reads them back in that same
 * order, so the two lists must change together. The first six fields are required and the last two
 * may be null.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.model

import android.os.Parcel
import android.os.Parcelable

data class AccountSummary(
    val closingBalance: String,
    val grossReserves: String,
    val openingBalance: String,
    val otherActivities: String,
    val paidToYou: String,
    val holdAmt: String,
    val paymentProcessor: String?,
    val settleCycle: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * A Parcel is a flat stream with no field names, so this write order is the layout.
     * PaymentDetails embeds this layout right after its presence flag for the account summary.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(closingBalance)
        writeString(grossReserves)
        writeString(openingBalance)
        writeString(otherActivities)
        writeString(paidToYou)
        writeString(holdAmt)
        writeString(paymentProcessor)
        writeString(settleCycle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountSummary> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments are read in the order written. A null read for any of the first six
                // fields throws at its !!, while paymentProcessor and settleCycle keep a written
                // null as null.
                AccountSummary(
                    closingBalance = readString()!!,
                    grossReserves = readString()!!,
                    openingBalance = readString()!!,
                    otherActivities = readString()!!,
                    paidToYou = readString()!!,
                    holdAmt = readString()!!,
                    paymentProcessor = readString(),
                    settleCycle = readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AccountSummary>(size)
        }
    }
}
