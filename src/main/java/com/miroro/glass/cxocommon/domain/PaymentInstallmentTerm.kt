/*
 * Describes one installment option (term length, interval, amounts, interest and whether it is
 * selected) and copies it through a Parcel by writing and reading each field in one fixed order.
 * JSON conversion comes from the Moshi adapter generated for the annotation.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PaymentInstallmentTerm(
    val term: Int,
    val interval: String,
    val minAmount: Double,
    val installmentPayment: Double,
    val selected: Boolean,
    val paymentName: String,
    val totalAmount: Double,
    val installmentInterest: Double
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * All eight fields are non-null, so no presence flags are needed; the read order in CREATOR
     * must match this write order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(term)
        parcel.writeString(interval)
        parcel.writeDouble(minAmount)
        parcel.writeDouble(installmentPayment)
        // selected is stored as 1 or 0, and read back as true for any non-zero int.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(paymentName)
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(installmentInterest)
    }

    companion object CREATOR : Parcelable.Creator<PaymentInstallmentTerm> {
        /**
         * The !! on interval and paymentName holds because writeToParcel only writes non-null
         * strings for them.
         */
        override fun createFromParcel(parcel: Parcel): PaymentInstallmentTerm {
            return PaymentInstallmentTerm(
                term = parcel.readInt(),
                interval = parcel.readString()!!,
                minAmount = parcel.readDouble(),
                installmentPayment = parcel.readDouble(),
                selected = parcel.readInt() != 0,
                paymentName = parcel.readString()!!,
                totalAmount = parcel.readDouble(),
                installmentInterest = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentInstallmentTerm?> {
            return arrayOfNulls(size)
        }
    }
}
