/*
 * Wraps one nullable tracking string for Parcel transfer; it is written as a single string and
 * read back from the same position, so a null trackInfo comes back as null.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable

data class ShipInfo(
    val trackInfo: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(trackInfo)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShipInfo> {
        override fun createFromParcel(parcel: Parcel): ShipInfo {
            val trackInfoValue = parcel.readString()
            return ShipInfo(
                trackInfo = trackInfoValue
            )
        }

        override fun newArray(size: Int): Array<ShipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
