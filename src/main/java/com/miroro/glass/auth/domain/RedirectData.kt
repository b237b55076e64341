/*
 * Holds a redirect URL and a cohort id, written to and read from a Parcel in that order.
 */
package com.miroro.glass.auth.domain

import android.os.Parcel
import android.os.Parcelable

data class RedirectData(
    val url: String,
    val cohortId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(cohortId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedirectData> {
        override fun createFromParcel(parcel: Parcel): RedirectData{
            // Both properties are non-null, so a null string read from the parcel becomes an empty
            // string instead.
            return RedirectData(
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }
        override fun newArray(size: Int): Array<RedirectData?>{
            return arrayOfNulls(size)
        }
    }
}
