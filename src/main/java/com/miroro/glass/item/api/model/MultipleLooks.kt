/*
 * Carries three look counters, each defaulting to 0, and parcels them as three ints in declaration
 * order. createFromParcel reads them back by position, so adding or reordering a field needs
 * matching changes on both sides.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class MultipleLooks(
    val totalLooks: Int = 0,
    val totalItemInLooks: Int = 0,
    val currentLook: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultipleLooks> {
        override fun createFromParcel(parcel: Parcel): MultipleLooks {
            return MultipleLooks(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MultipleLooks?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalLooks)
        parcel.writeInt(totalItemInLooks)
        parcel.writeInt(currentLook)
    }

    override fun describeContents(): Int {
        return 0
    }
}
