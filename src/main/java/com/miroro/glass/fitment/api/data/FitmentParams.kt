/*
 * Parcels a set of optional search attributes as eight nullable strings. Both sides use the same
 * fixed order, from productTypeId through loadIndex. Parcel.writeString and readString carry null
 * values themselves, so no presence markers are needed.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentParams(
    val productTypeId: String?,
    val brand: String?,
    val manufactureNumber: String?,
    val viscosity: String?,
    val motorOilType: String?,
    val tireSize: String?,
    val speedRating: String?,
    val loadIndex: String?
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FitmentParams> = object : Parcelable.Creator<FitmentParams> {
            override fun createFromParcel(`in`: Parcel): FitmentParams {
                // Arguments are positional and match writeToParcel's order one to one. Swapping
                // two properties of the same String? type would still compile but would silently
                // exchange their values.
                return FitmentParams(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<FitmentParams?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a property means appending a write here and a matching read at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.productTypeId)
        dest.writeString(this.brand)
        dest.writeString(this.manufactureNumber)
        dest.writeString(this.viscosity)
        dest.writeString(this.motorOilType)
        dest.writeString(this.tireSize)
        dest.writeString(this.speedRating)
        dest.writeString(this.loadIndex)
    }
}
