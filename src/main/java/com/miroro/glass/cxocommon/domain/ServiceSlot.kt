/*
 * Holds six string fields for a service slot: id, day string, start and expiry time strings, time
 * zone and slot metadata. JSON is handled by a generated Moshi adapter, and Parcel support is
 * written by hand as six strings in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ServiceSlot(
    val dayString: String = "",
    val expiryTimeISO: String = "",
    val id: String = "",
    val slotMetaData: String = "",
    val startTimeISO: String = "",
    val supportedTimeZone: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dayString)
        parcel.writeString(expiryTimeISO)
        parcel.writeString(id)
        parcel.writeString(slotMetaData)
        parcel.writeString(startTimeISO)
        parcel.writeString(supportedTimeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceSlot> {
        override fun createFromParcel(parcel: Parcel): ServiceSlot {
            // The arguments are positional, so they must follow the write order above: dayString,
            // expiryTimeISO, id, slotMetaData, startTimeISO, then supportedTimeZone. Reordering
            // either side silently swaps values between fields, and each null read falls back to
            // an empty string.
            return ServiceSlot(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<ServiceSlot?> {
            return arrayOfNulls(size)
        }
    }
}
