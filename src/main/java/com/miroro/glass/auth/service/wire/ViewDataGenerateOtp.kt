/*
 * Holds the phone number shown when generating a one-time passcode, and writes it to or reads it
 * from a Parcel as a single string.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ViewDataGenerateOtp(
    val phoneNumber: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<ViewDataGenerateOtp> {
        override fun createFromParcel(parcel: Parcel): ViewDataGenerateOtp {
            // The !! relies on writeToParcel having written a non-null string. A parcel holding
            // null at this position throws.
            return ViewDataGenerateOtp(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ViewDataGenerateOtp?> = arrayOfNulls(size)
    }
}
