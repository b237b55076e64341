/*
 * Models a seller's group of line items together with its checkout errors and an optional slot
 * reservation. It is serialized as JSON by a generated Moshi adapter and passed between Android
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep. Each
 * nested element is written and read directly by its own type's parcel methods, so reading depends
 * on the counts and the reservation marker being in the right place.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ServiceSellerGroup(
    val checkoutableErrors: List<CheckoutableError> = listOf(),
    val id: String = "",
    val items: List<LineItem> = listOf(),
    val name: String = "",
    val reservation: ServiceSlotReservation? = null
) : Parcelable {
    /**
     * Example: two errors, no items and no reservation are written as 2, error, error, id, 0,
     * name, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists are written as their size followed by the bare elements.
        parcel.writeInt(checkoutableErrors.size)
        for (error in checkoutableErrors) {
            error.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        // A 0/1 marker tells whether a reservation follows.
        if (reservation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reservation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceSellerGroup> {
        override fun createFromParcel(parcel: Parcel): ServiceSellerGroup {
            val errorCount = parcel.readInt()
            // The count read from the parcel sizes the list up front. A count of zero gives an
            // empty list and skips the loop.
            val checkoutableErrors = ArrayList<CheckoutableError>(errorCount)
            repeat(errorCount) {
                checkoutableErrors.add(CheckoutableError.CREATOR.createFromParcel(parcel))
            }
            // The empty fallback keeps id non-null even if the parcel yields a null string at this
            // position.
            val id = parcel.readString() ?: ""
            val itemCount = parcel.readInt()
            val items = ArrayList<LineItem>(itemCount)
            repeat(itemCount) {
                items.add(LineItem.CREATOR.createFromParcel(parcel))
            }
            val name = parcel.readString() ?: ""
            // Any nonzero marker is taken as a present reservation, which covers the 1 written by
            // writeToParcel.
            val reservation = if (parcel.readInt() == 0) null
                else ServiceSlotReservation.CREATOR.createFromParcel(parcel)
            return ServiceSellerGroup(checkoutableErrors, id, items, name, reservation)
        }

        override fun newArray(size: Int): Array<ServiceSellerGroup?> {
            return arrayOfNulls(size)
        }
    }
}
