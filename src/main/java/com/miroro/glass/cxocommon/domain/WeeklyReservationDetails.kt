/*
 * Holds an id, an access point id and an optional weekly slot, and round-trips them through a
 * Parcel. Both strings may be null, and writeString and readString carry that as it is. The slot
 * is preceded by an int flag: 0 for null, or 1 followed by the slot's own fields.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class WeeklyReservationDetails(val id: String?, val accessPointId: String?, val slot: WeeklySlot?) : Parcelable {

    class ReservationDetailsCreator : Parcelable.Creator<WeeklyReservationDetails> {
        override fun createFromParcel(parcel: Parcel): WeeklyReservationDetails = WeeklyReservationDetails(parcel)

        override fun newArray(size: Int): Array<WeeklyReservationDetails?> = arrayOfNulls(size)
    }

    constructor() : this("", "", null)

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), wrap(parcel))

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(accessPointId)
        if (slot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            slot.writeToParcel(parcel, i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyReservationDetails> = ReservationDetailsCreator()

        /**
         * Reads the flag that writeToParcel wrote; any nonzero value is treated as a slot being
         * present.
         */
        private fun wrap(parcel: Parcel): WeeklySlot? {
            return if (parcel.readInt() == 0) null else WeeklySlot.CREATOR.createFromParcel(parcel)
        }
    }
}
