/*
 * Wraps a single optional notification message so it can travel as an Android Parcelable, written
 * and read as one string.
 */
package com.miroro.glass.seller.notifications.service

import android.os.Parcel
import android.os.Parcelable

data class SellerNotificationPayload(val message: String? = null) : Parcelable {
    class PayloadCreator : Parcelable.Creator<SellerNotificationPayload> {
        /**
         * readString gives back null when null was written, so an absent message stays absent.
         */
        override fun createFromParcel(parcel: Parcel) =
            SellerNotificationPayload(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<SellerNotificationPayload>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SellerNotificationPayload> = PayloadCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }
}
