/*
 * Flattens a staggered-fitment screen model into an Android Parcel and rebuilds it from one. The
 * four strings are written in declaration order, then a count, then each suggestion's own parcel
 * form, and createFromParcel reads them back in exactly that order. Parcel stores no field names,
 * so both sides must change together.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentStaggeredModel(
    val title: String,
    val description: String,
    val vehicleName: String,
    val suggestionsHeader: String,
    val suggestionFields: List<FitmentStaggeredSuggestion>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(vehicleName)
        parcel.writeString(suggestionsHeader)
        parcel.writeInt(suggestionFields.size)
        for (item in suggestionFields) {
            // Each suggestion writes its fields inline with no per-item marker, so the reader
            // depends entirely on the count written just before.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitmentStaggeredModel> {
        override fun createFromParcel(parcel: Parcel): FitmentStaggeredModel {
            return FitmentStaggeredModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                buildList {
                    repeat(times = parcel.readInt()) {
                        add(FitmentStaggeredSuggestion.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FitmentStaggeredModel?> {
            return arrayOfNulls(size)
        }
    }
}
