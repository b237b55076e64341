/*
 * Holds an id, value and label for one vehicle field and parcels them as three strings in that
 * order.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class VehicleField(
    val id: String,
    val value: String,
    val label: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * This order must match the constructor's reads: id, value, label; swapping two lines would
     * silently exchange the values of those fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleField> {
        override fun createFromParcel(parcel: Parcel): VehicleField {
            return VehicleField(parcel)
        }

        override fun newArray(size: Int): Array<VehicleField?> {
            return arrayOfNulls(size)
        }
    }
}
