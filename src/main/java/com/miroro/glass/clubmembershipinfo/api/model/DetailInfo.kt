/*
 * Holds three optional text fields and flattens them into a Parcel as three strings in a fixed
 * order.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class DetailInfo(
    val title: String?,
    val seeDetailText: String?,
    val detail: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailInfo> = DetailInfoCreator()
    }

    class DetailInfoCreator : Parcelable.Creator<DetailInfo> {
        override fun createFromParcel(parcel: Parcel): DetailInfo {
            // Reads title, seeDetailText and detail in the order writeToParcel wrote them, so
            // swapping either side would put text in the wrong field; null strings round-trip
            // through writeString and readString.
            return DetailInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DetailInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(seeDetailText)
            writeString(detail)
        }
    }
}
