/*
 * Parcels an id, a value and a label, each optional, as three strings in that order. Unlike
 * FitmentSuggestionParam, the reader keeps nulls as null instead of replacing them.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentVehicleField(
    val id: String? = null,
    val value: String? = null,
    val label: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitmentVehicleField> {
        override fun createFromParcel(parcel: Parcel): FitmentVehicleField {
            // The arguments are positional, so they must follow the write order: id, value, label.
            return FitmentVehicleField(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FitmentVehicleField?> {
            return arrayOfNulls(size)
        }
    }
}
