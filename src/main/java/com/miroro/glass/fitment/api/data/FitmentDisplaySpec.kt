/*
 * Pairs a display value with its label and parcels both as two strings, value first.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

public data class FitmentDisplaySpec(
    val displayValue: String,
    val label: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayValue)
        dest.writeString(label)
    }

    public companion object CREATOR : Parcelable.Creator<FitmentDisplaySpec> {
        /**
         * Both reads use !!, so a parcel holding a null string in either slot throws instead of
         * building the object.
         */
        override fun createFromParcel(parcel: Parcel): FitmentDisplaySpec = FitmentDisplaySpec(
            displayValue = parcel.readString()!!,
            label = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FitmentDisplaySpec?> = arrayOfNulls(size)
    }
}
