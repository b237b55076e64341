/*
 * Carries posMessage, charityEIN and flyoutMessages through an Android Parcel, writing and reading
 * them in the same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class Donation(
        val posMessage: String?,
        val charityEIN: String?,
        val flyoutMessages: List<String>?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(posMessage)
        parcel.writeString(charityEIN)
        // createFromParcel reads the two strings and then this list, in that order. A null list
        // comes back as null from createStringArrayList, and an empty list comes back empty.
        parcel.writeStringList(flyoutMessages)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Donation> = DonationCreator()
    }

    class DonationCreator : Parcelable.Creator<Donation> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Donation(
                    readString(),
                    readString(),
                    createStringArrayList()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Donation>(size)
    }
}
