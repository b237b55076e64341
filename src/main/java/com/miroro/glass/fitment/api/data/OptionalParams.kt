/*
 * Describes one input field: its value, error text, required flag and selectable PositionOption
 * entries. It parcels them field by field in declaration order, and the constructor must read in
 * the same order that writeToParcel writes.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class OptionalParams(
    val id: String,
    val displayName: String,
    val extended: Boolean,
    val value: String,
    val errorMessage: String,
    val isRequired: Boolean,
    val data: List<PositionOption>
) : Parcelable {
    /**
     * Booleans travel as ints, nonzero meaning true; the list has no presence int, only its size
     * followed by that many PositionOption records, e.g. 2 then two label/value pairs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<PositionOption>(size).apply {
                repeat(size) {
                    add(PositionOption.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeInt(if(extended) 1 else 0)
        parcel.writeString(value)
        parcel.writeString(errorMessage)
        parcel.writeInt(if(isRequired) 1 else 0)
        // The count must precede the items because the reader presizes the list and loops exactly
        // that many times.
        parcel.writeInt(data.size)
        data.forEach { positionOption ->
            positionOption.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalParams> {
        override fun createFromParcel(parcel: Parcel): OptionalParams {
            return OptionalParams(parcel)
        }

        override fun newArray(size: Int): Array<OptionalParams?> {
            return arrayOfNulls(size)
        }
    }
}
