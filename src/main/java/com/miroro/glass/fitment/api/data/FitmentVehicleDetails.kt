/*
 * Parcels a vehicle description whose four named fields and list of extra attributes may each be
 * null. Every nullable value is preceded by an int flag, 0 for null and 1 for present. The list
 * can also hold null entries, so it needs one flag for the list and one for each element.
 * createFromParcel consumes flags and payloads in the order the writer produced them.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentVehicleDetails(
    val vehicleType: FitmentVehicleField? = null,
    val vehicleYear: FitmentVehicleField? = null,
    val vehicleMake: FitmentVehicleField? = null,
    val vehicleModel: FitmentVehicleField? = null,
    val additionalAttributes: List<FitmentVehicleField?>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is type, year, make, model, attributes, and it must match the order of
        // the reads in createFromParcel because no names are stored.
        if (vehicleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleType.writeToParcel(parcel, flags)
        }
        if (vehicleYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleYear.writeToParcel(parcel, flags)
        }
        if (vehicleMake == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleMake.writeToParcel(parcel, flags)
        }
        if (vehicleModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleModel.writeToParcel(parcel, flags)
        }
        if (additionalAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: the list [field, null] writes 1, then 2, then 1 followed by the field's
            // three strings, then a lone 0 for the null element.
            parcel.writeInt(additionalAttributes.size)
            for (item in additionalAttributes) {
                if (item == null) {
                    parcel.writeInt(0)
                    // Skipping writeToParcel means a null element takes up exactly one int.
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitmentVehicleDetails> {
        override fun createFromParcel(parcel: Parcel): FitmentVehicleDetails {
            return FitmentVehicleDetails(
                vehicleType = if (parcel.readInt() == 0) null else FitmentVehicleField.CREATOR.createFromParcel(parcel),
                vehicleYear = if (parcel.readInt() == 0) null else FitmentVehicleField.CREATOR.createFromParcel(parcel),
                vehicleMake = if (parcel.readInt() == 0) null else FitmentVehicleField.CREATOR.createFromParcel(parcel),
                vehicleModel = if (parcel.readInt() == 0) null else FitmentVehicleField.CREATOR.createFromParcel(parcel),
                additionalAttributes = if (parcel.readInt() == 0) null else buildList {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else FitmentVehicleField.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FitmentVehicleDetails?> {
            return arrayOfNulls(size)
        }
    }
}
