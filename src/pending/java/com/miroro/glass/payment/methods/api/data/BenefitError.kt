package com.miroro.glass.payment.methods.api.data

import android.os.Parcel
import android.os.Parcelable

/**
 * An error of a benefits card (EBT, WIC, OTC) that the payment form shows above its fields: the
 * error code and the message for the customer.
 */
data class BenefitError(
    val code: String,
    val message: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitError> = object : Parcelable.Creator<BenefitError> {
            override fun createFromParcel(parcel: Parcel): BenefitError = BenefitError(
                code = parcel.readString()!!,
                message = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<BenefitError?> = arrayOfNulls(size)
        }
    }
}
