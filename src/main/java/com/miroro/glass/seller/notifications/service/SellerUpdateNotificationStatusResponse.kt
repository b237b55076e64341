/*
 * Carries the status returned for a notification status update as a Parcelable; unlike the sibling
 * responses, status is required and not nullable.
 */
package com.miroro.glass.seller.notifications.service

import android.os.Parcel
import android.os.Parcelable

data class SellerUpdateNotificationStatusResponse(val status: String): Parcelable {
    class UpdateNotificationStatusResponseCreator : Parcelable.Creator<SellerUpdateNotificationStatusResponse> {
        override fun createFromParcel(parcel: Parcel) =
            SellerUpdateNotificationStatusResponse(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SellerUpdateNotificationStatusResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SellerUpdateNotificationStatusResponse> = UpdateNotificationStatusResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }
}
