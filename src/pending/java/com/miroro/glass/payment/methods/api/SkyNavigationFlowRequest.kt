package com.miroro.glass.payment.methods.api

import android.os.Parcel
import android.os.Parcelable

/**
 * The request that opens the benefits tracker flow for a benefits card: the saved payment
 * preference it belongs to (null for a card that isn't saved) and the page it was started from.
 */
data class SkyNavigationFlowRequest(
    val paymentPreferenceId: String? = null,
    val source: String? = null
) : Parcelable {
    /**
     * Written in place into the holder's parcel; createFromParcel reads the two strings back in
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentPreferenceId)
        parcel.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkyNavigationFlowRequest> {
        override fun createFromParcel(parcel: Parcel): SkyNavigationFlowRequest =
            SkyNavigationFlowRequest(
                paymentPreferenceId = parcel.readString(),
                source = parcel.readString()
            )

        override fun newArray(size: Int): Array<SkyNavigationFlowRequest?> = arrayOfNulls(size)
    }
}
