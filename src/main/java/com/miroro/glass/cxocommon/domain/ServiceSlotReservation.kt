/*
 * Holds a reservation id and the reserved ServiceSlot, and flattens both into a Parcel: first the
 * id string, then the slot's own fields written by ServiceSlot itself.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ServiceSlotReservation(
    val id: String = "",
    val reservedSlot: ServiceSlot
): android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        reservedSlot.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ServiceSlotReservation> {
        override fun createFromParcel(parcel: Parcel): ServiceSlotReservation {
            // Reads in write order; id is a non-null String when written, so readString() returns
            // it and the !! holds.
            return ServiceSlotReservation(parcel.readString()!!, ServiceSlot.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ServiceSlotReservation?> {
            return arrayOfNulls(size)
        }
    }
}
