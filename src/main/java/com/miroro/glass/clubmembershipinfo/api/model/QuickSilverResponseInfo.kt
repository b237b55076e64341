/*
 * Wraps a status string and an optional payload for transfer in a Parcel. It is the outer layer of
 * a nested layout: the payload carries slot messages, which carry promos, and each of them is
 * written recursively inside this same parcel.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class QuickSilverResponseInfo(
    val status: String?,
    val payload: QuickSilverPayloadInfo?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(status)
            // 0 marks a missing payload, 1 a present one
            if (payload == null) {
                writeInt(0)
            } else {
                writeInt(1)
                payload.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickSilverResponseInfo> {

        override fun createFromParcel(parcel: Parcel): QuickSilverResponseInfo {
            // Status is read first and the flag second, mirroring writeToParcel; a 0 flag yields a
            // null payload without reading any further from the parcel.
            return QuickSilverResponseInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else QuickSilverPayloadInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<QuickSilverResponseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
