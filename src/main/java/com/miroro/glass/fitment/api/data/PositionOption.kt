/*
 * Pairs a display label with a value and parcels both as strings, label first.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class PositionOption(
        val label: String,
        val value: String
) : Parcelable {
    /**
     * Reads must follow the write order, label then value; !! throws NullPointerException if
     * either string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionOption> {
        override fun createFromParcel(parcel: Parcel): PositionOption {
            return PositionOption(parcel)
        }

        override fun newArray(size: Int): Array<PositionOption?> {
            return arrayOfNulls(size)
        }
    }
}
