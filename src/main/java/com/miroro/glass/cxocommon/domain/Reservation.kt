package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Reservation information.
 *
 * @property expired `true` means it is expired, otherwise `false`
 * @property reservedSlot [AvailableSlot]
 * @property amendCount The number of times the reservation has been amended
 * @property expiryTime The expiry time of the reservation
 * @property id The ID of the reservation
 * @property isUnscheduled `true` when reservation is unscheduled
 * @property isWeeklyReservation `true` when the reservation is weekly
 */
@JsonClass(generateAdapter = true)
public data class Reservation(
    val expired: Boolean = false,
    val reservedSlot: AvailableSlot? = null,
    val amendCount: Int = 0,
    val expiryTime: String = "",
    val id: String = "",
    val isUnscheduled: Boolean = false,
    val isWeeklyReservation: Boolean = false,
) : Parcelable {

    /**
     * The write order here must match the read order in CREATOR; booleans are stored as ints 0/1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (expired) 1 else 0)
        val slot = reservedSlot
        if (slot == null) {
            // A 0/1 flag precedes reservedSlot so that null can be told apart from a slot written
            // inline.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            slot.writeToParcel(parcel, flags)
        }
        parcel.writeInt(amendCount)
        parcel.writeString(expiryTime)
        parcel.writeString(id)
        parcel.writeInt(if (isUnscheduled) 1 else 0)
        parcel.writeInt(if (isWeeklyReservation) 1 else 0)
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Reservation> = object : Parcelable.Creator<Reservation> {
            // Fields are read back in exactly the order writeToParcel wrote them; the strings are
            // never null because writeToParcel wrote non-null values.
            override fun createFromParcel(parcel: Parcel): Reservation {
                return Reservation(
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else AvailableSlot.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Reservation?> = arrayOfNulls(size)
        }
    }
}
