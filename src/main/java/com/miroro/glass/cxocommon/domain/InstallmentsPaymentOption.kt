/*
 * Holds one installment choice; writeToParcel and CREATOR must keep the same field order, term,
 * selected, monthlyPayment, or each read lands in the wrong field.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Represents installment payment option
 */
@JsonClass(generateAdapter = true)
data class InstallmentsPaymentOption(
    val term: Int,
    val selected: Boolean,
    val monthlyPayment: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentsPaymentOption> {
            override fun createFromParcel(parcel: Parcel) = InstallmentsPaymentOption(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<InstallmentsPaymentOption>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(term)
        // The flag travels as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeDouble(monthlyPayment)
    }
}
