/*
 * Parcels an id/value pair as two strings in order, and the reader turns any null from readString
 * into an empty string, so neither field comes back null. FitmentSuggestion writes these back to
 * back after a count.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentSuggestionParam(
    val id: String,
    val value: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitmentSuggestionParam> {
        override fun createFromParcel(parcel: Parcel): FitmentSuggestionParam {
            return FitmentSuggestionParam(
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<FitmentSuggestionParam?> {
            return arrayOfNulls(size)
        }
    }
}
