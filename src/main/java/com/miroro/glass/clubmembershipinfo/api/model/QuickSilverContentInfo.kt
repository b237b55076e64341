/*
 * Carries a content entry's type, title, offer duration and optional detail across Android
 * parcels. writeToParcel writes the three strings and then a presence int followed by the detail's
 * own fields. CREATOR reads them back in that same order, so any change to one side must be
 * mirrored on the other.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class QuickSilverContentInfo(
    val type: String?,
    val title: String?,
    val offerDuration: String?,
    val detail: DetailInfo?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(type)
            writeString(title)
            writeString(offerDuration)
            // 0 marks a missing detail, 1 a present one
            if (detail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                detail.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickSilverContentInfo> {

        override fun createFromParcel(parcel: Parcel): QuickSilverContentInfo {
            // The three strings are read in write order, and the flag int is consumed before the
            // detail so that DetailInfo.CREATOR starts reading at the detail's first field rather
            // than at the flag.
            return QuickSilverContentInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DetailInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<QuickSilverContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
