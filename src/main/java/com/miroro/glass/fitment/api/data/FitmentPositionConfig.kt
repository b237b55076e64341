/*
 * Parcels a fitment position setup: a list of OptionalParams, an AutoVehicleDetail, display
 * strings, part type ids and a flag. writeToParcel writes the OptionalParams count and entries,
 * then the vehicle, subtitle, clearButton, partTypeIds, viewResults and the flag as an int.
 * createFromParcel reads them in that same order. Nested objects are written and read by their own
 * writeToParcel and CREATOR, so their formats must stay aligned too.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

/**
 * @param fitmentOptionalFields optional attribute fields
 * @param clearButton Clear button text
 */
data class FitmentPositionConfig(
    val fitmentOptionalFields: List<OptionalParams>,
    val autoVehicle: AutoVehicleDetail,
    val subtitle: String,
    val clearButton: String,
    val partTypeIds: List<String>,
    val viewResults: String,
    val isTriggeringFromItem: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentPositionConfig> = object : Parcelable.Creator<FitmentPositionConfig> {
            override fun createFromParcel(parcel: Parcel): FitmentPositionConfig {
                val fieldsSize = parcel.readInt()
                val fitmentOptionalFields = ArrayList<OptionalParams>(fieldsSize)
                for (index in 0 until fieldsSize) {
                    fitmentOptionalFields.add(OptionalParams.CREATOR.createFromParcel(parcel))
                }
                // The vehicle has no presence marker, because autoVehicle is non-null and is
                // always written.
                val autoVehicle = AutoVehicleDetail.CREATOR.createFromParcel(parcel)
                val subtitle = parcel.readString()!!
                val clearButton = parcel.readString()!!
                // createStringArrayList returns null when a -1 length was written. writeToParcel
                // never writes one because partTypeIds is non-null, and the assertion throws
                // otherwise.
                val partTypeIds = parcel.createStringArrayList()!!
                val viewResults = parcel.readString()!!
                // The flag is stored as 1 or 0, and any non-zero int reads as true.
                val isTriggeringFromItem = parcel.readInt() != 0
                return FitmentPositionConfig(
                    fitmentOptionalFields,
                    autoVehicle,
                    subtitle,
                    clearButton,
                    partTypeIds,
                    viewResults,
                    isTriggeringFromItem
                )
            }

            override fun newArray(size: Int): Array<FitmentPositionConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(fitmentOptionalFields.size)
        for (optionalParams in fitmentOptionalFields) {
            optionalParams.writeToParcel(parcel, i)
        }
        autoVehicle.writeToParcel(parcel, i)
        parcel.writeString(subtitle)
        parcel.writeString(clearButton)
        parcel.writeStringList(partTypeIds)
        parcel.writeString(viewResults)
        parcel.writeInt(if (isTriggeringFromItem) 1 else 0)
    }
}
