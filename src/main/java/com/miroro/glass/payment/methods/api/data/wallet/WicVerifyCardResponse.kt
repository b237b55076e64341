/*
 * Wraps a WicVerifyCard result for parcelling, writing it with writeParcelable so the concrete
 * subclass name precedes its fields.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcel
import android.os.Parcelable

data class WicVerifyCardResponse(
    val wicVerifyCardResponse: WicVerifyCard
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WicVerifyCardResponse> {
        override fun createFromParcel(parcel: Parcel): WicVerifyCardResponse =
            WicVerifyCardResponse(
                wicVerifyCardResponse = parcel.readParcelable<WicVerifyCard>(
                    WicVerifyCardResponse::class.java.classLoader
                )!!,
            )

        override fun newArray(size: Int): Array<WicVerifyCardResponse?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(wicVerifyCardResponse, flags)
    }

    override fun describeContents(): Int = 0
}
