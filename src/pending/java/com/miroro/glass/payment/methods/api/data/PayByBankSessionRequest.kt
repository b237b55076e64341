package com.miroro.glass.payment.methods.api.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The request that starts a pay-by-bank linking session: the payment preference being replaced
 * (null when a new bank account is added) and the URL the bank's page returns to. The defaults let
 * an instance be built with no arguments.
 */
data class PayByBankSessionRequest(
    val paymentPreferenceId: String? = null,
    val redirectUrl: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentPreferenceId)
        parcel.writeString(redirectUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayByBankSessionRequest> {
        override fun createFromParcel(parcel: Parcel): PayByBankSessionRequest =
            PayByBankSessionRequest(
                paymentPreferenceId = parcel.readString(),
                redirectUrl = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PayByBankSessionRequest?> = arrayOfNulls(size)
    }
}
