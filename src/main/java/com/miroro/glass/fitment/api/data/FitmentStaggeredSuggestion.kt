/*
 * Parcels one staggered suggestion: a label, an optional category id, then the search-parameter
 * map as a size followed by alternating key and value strings. The reader rebuilds the map as a
 * LinkedHashMap, so entries come back in the order they were written.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class FitmentStaggeredSuggestion(
    val suggestionLabel: String,
    val catId: String?,
    val fitmentSearchParams: Map<String, String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suggestionLabel)
        // catId may be null; writeString records the null and readString on the reading side
        // returns it as null, unlike the other fields, which fall back to empty strings.
        parcel.writeString(catId)
        parcel.run {
            writeInt(fitmentSearchParams.size)
            fitmentSearchParams.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitmentStaggeredSuggestion> {
        override fun createFromParcel(parcel: Parcel): FitmentStaggeredSuggestion {
            return FitmentStaggeredSuggestion(
                parcel.readString() ?: "",
                parcel.readString(),
                LinkedHashMap<String, String>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString() ?: "", parcel.readString() ?: "")
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FitmentStaggeredSuggestion?> {
            return arrayOfNulls(size)
        }
    }
}
