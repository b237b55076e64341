/*
 * Parcels an optional fitment parameter along with its list of FitmentOptionSuggestion values.
 * writeToParcel and CREATOR.createFromParcel share a fixed field order: id, value, displayName,
 * suggestion count and suggestions, dependsOn, errorMessage, then isRequired. Any change to one
 * side must be mirrored in the other.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentOptionalSuggestionParam(
    val id: String,
    val value: String?,
    val displayName: String?,
    val data: List<FitmentOptionSuggestion>,
    val dependsOn: List<String>?,
    val errorMessage: String?,
    val isRequired: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(displayName)
        parcel.writeInt(data.size)
        for (fitmentOptionSuggestion in data) {
            fitmentOptionSuggestion.writeToParcel(parcel, i)
        }
        // writeStringList encodes a null dependsOn as a -1 length, which createStringArrayList
        // turns back into null, so null and an empty list stay distinct.
        parcel.writeStringList(dependsOn)
        parcel.writeString(errorMessage)
        // The nullable Boolean is preceded by a presence int: null writes just 0, true writes 1
        // then 1, and false writes 1 then 0.
        if (isRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRequired!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentOptionalSuggestionParam> =
            object : Parcelable.Creator<FitmentOptionalSuggestionParam> {
                override fun createFromParcel(parcel: Parcel): FitmentOptionalSuggestionParam {
                    val id = parcel.readString()!!
                    val value = parcel.readString()
                    val displayName = parcel.readString()
                    val dataSize = parcel.readInt()
                    val data = ArrayList<FitmentOptionSuggestion>(dataSize)
                    for (index in 0 until dataSize) {
                        data.add(FitmentOptionSuggestion.CREATOR.createFromParcel(parcel))
                    }
                    val dependsOn = parcel.createStringArrayList()
                    val errorMessage = parcel.readString()
                    // Reads the presence marker, and only when it is non-zero reads the value int;
                    // any non-zero value maps to true.
                    val isRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    return FitmentOptionalSuggestionParam(id, value, displayName, data, dependsOn, errorMessage, isRequired)
                }

                override fun newArray(size: Int): Array<FitmentOptionalSuggestionParam?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
