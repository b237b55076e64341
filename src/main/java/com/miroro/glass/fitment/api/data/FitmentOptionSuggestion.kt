/*
 * Parcels a suggestion as two strings, label then value, and CREATOR must read them in the order
 * writeToParcel writes them.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentOptionSuggestion(val label: String, val value: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentOptionSuggestion> = object : Parcelable.Creator<FitmentOptionSuggestion> {
            // Each readString is asserted non-null, which holds for data written by writeToParcel
            // since both properties are non-nullable.
            override fun createFromParcel(`in`: Parcel): FitmentOptionSuggestion = FitmentOptionSuggestion(
                    `in`.readString()!!, `in`.readString()!!)

            override fun newArray(size: Int): Array<FitmentOptionSuggestion?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.label)
        dest.writeString(this.value)
    }
}
