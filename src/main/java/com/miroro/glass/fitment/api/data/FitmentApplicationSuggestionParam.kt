/*
 * Wraps a single position string for passing through a Parcel: writeToParcel writes it, the
 * creator reads it back, and equality, hashing and toString all depend on that one value.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable


class FitmentApplicationSuggestionParam(val position: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(position)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FitmentApplicationSuggestionParam) {
            return false
        }
        return position == other.position
    }

    override fun hashCode(): Int {
        return position.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("FitmentApplicationSuggestionParam(position=").append(position).append(")").toString()
    }

    class FitmentApplicationSuggestionParamCreator : Parcelable.Creator<FitmentApplicationSuggestionParam> {
        override fun createFromParcel(parcel: Parcel): FitmentApplicationSuggestionParam {
            // The !! throws if the parcel yields a null string, so position is never null after
            // reading.
            return FitmentApplicationSuggestionParam(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FitmentApplicationSuggestionParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = FitmentApplicationSuggestionParamCreator()
    }
}
