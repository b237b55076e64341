/*
 * Pairs a WicEntryRequest with the WicPinSession outcome and parcels them in order. The request
 * goes in inline through its own writeToParcel, and the session follows through writeParcelable so
 * its subclass is recorded.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcel
import android.os.Parcelable

data class WicPinResponse(
    val request: WicEntryRequest,
    val wicSession: WicPinSession
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WicPinResponse> {
        /**
         * Reading mirrors that order: the request comes straight from its CREATOR, then
         * readParcelable picks the session subclass by name.
         */
        override fun createFromParcel(parcel: Parcel): WicPinResponse =
            WicPinResponse(
                request = WicEntryRequest.CREATOR.createFromParcel(parcel),
                wicSession = parcel.readParcelable<WicPinSession>(
                    WicPinResponse::class.java.classLoader
                )!!,
            )

        override fun newArray(size: Int): Array<WicPinResponse?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request.writeToParcel(parcel, flags)
        parcel.writeParcelable(wicSession, flags)
    }

    override fun describeContents(): Int = 0
}
