/*
 * Pairs an id with a label and parcels both as two strings, id first, and CREATOR reads them back
 * in that order.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

public data class FitmentLabelEntry(
    val id: String,
    val label: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
    }

    public companion object CREATOR : Parcelable.Creator<FitmentLabelEntry> {
        /**
         * The !! reads mean that a null in either slot throws during unparcelling, in line with
         * the non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): FitmentLabelEntry = FitmentLabelEntry(
            id = parcel.readString()!!,
            label = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FitmentLabelEntry?> = arrayOfNulls(size)
    }
}
