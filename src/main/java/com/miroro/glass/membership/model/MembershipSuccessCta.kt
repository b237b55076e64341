/*
 * Parcelable holder for a title and an optional uri, written and read field by field in the same
 * order.
 */
package com.miroro.glass.membership.model

import android.os.Parcel
import android.os.Parcelable

data class MembershipSuccessCta(
    val title: String,
    val uri: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MembershipSuccessCta> {
        /**
         * Reading asserts that title is non-null, so a parcel holding null in that slot throws.
         */
        override fun createFromParcel(parcel: Parcel) = MembershipSuccessCta(
            title = parcel.readString()!!,
            uri = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MembershipSuccessCta>(size)
    }
}
