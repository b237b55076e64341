/*
 * Holds the status returned when a message is marked read and round-trips it through a Parcel as
 * one string.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class SellerMarkMessageRead(
    val status: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<SellerMarkMessageRead> {
        override fun createFromParcel(parcel: Parcel): SellerMarkMessageRead {
            // The written status is never null, so the empty-string fallback only guards a parcel
            // whose slot holds null.
            return SellerMarkMessageRead(
                status = parcel.readString() ?: ""
            )
        }
        override fun newArray(size: Int): Array<SellerMarkMessageRead?> = arrayOfNulls(size)
    }
}
