package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcel
import android.os.Parcelable

/**
 * The request that opens WIC PIN entry: the WIC card number and the state agency that issued it
 * (null when the card doesn't name one).
 */
data class WicEntryRequest(
    val cardNumber: String,
    val stateCode: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(stateCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WicEntryRequest> {
        override fun createFromParcel(parcel: Parcel): WicEntryRequest =
            WicEntryRequest(
                cardNumber = parcel.readString()!!,
                stateCode = parcel.readString()
            )

        override fun newArray(size: Int): Array<WicEntryRequest?> = arrayOfNulls(size)
    }
}
