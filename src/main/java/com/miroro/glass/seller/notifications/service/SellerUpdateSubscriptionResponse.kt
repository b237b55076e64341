/*
 * Carries the optional status returned for a subscription update as a Parcelable, stored in the
 * parcel as one string.
 */
package com.miroro.glass.seller.notifications.service

import android.os.Parcel
import android.os.Parcelable

data class SellerUpdateSubscriptionResponse(val status: String? = null): Parcelable {
    class UpdateSubscriptionResponseCreator : Parcelable.Creator<SellerUpdateSubscriptionResponse> {
        /**
         * The single string is read back in the same slot writeToParcel fills, and a null status
         * stays null.
         */
        override fun createFromParcel(parcel: Parcel) =
            SellerUpdateSubscriptionResponse(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<SellerUpdateSubscriptionResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SellerUpdateSubscriptionResponse> = UpdateSubscriptionResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }
}
