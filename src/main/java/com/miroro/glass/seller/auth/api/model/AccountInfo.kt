/*
 * Holds a nullable status that moves as JSON through Moshi's generated adapter and through Android
 * Parcels. The parcel form is just the status string: writeToParcel writes it, and
 * createFromParcel must read exactly that one string back, or data after it in a shared parcel
 * would be read out of place.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(
generateAdapter = true
)
data class AccountInfo(
    val status: String? = null
): Parcelable{

    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo? {
            return AccountInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }
}
