/*
 * Holds one chosen vehicle as seventeen ACCFormOption fields and lets Android components pass it
 * between them as a Parcelable. Both writing and reading hand each field to ACCFormOption's own
 * parcel logic, one after another. Because of that, the write order in writeToParcel and the read
 * order in the Parcel constructor must stay identical.
 */
package com.miroro.glass.autocarecenter.model

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.autocarecenter.model.vehiclecrud.ACCFormOption

data class ACCSelectedVehicle(
    val vehicleType: ACCFormOption,
    val vehicleYear: ACCFormOption,
    val vehicleMake: ACCFormOption,
    val vehicleModel: ACCFormOption,
    val subModel: ACCFormOption,
    val smartSubModel: ACCFormOption,
    val vehicleId: ACCFormOption,
    val vehicleVin: ACCFormOption,
    val vehicleSourceType: ACCFormOption,
    val vehicleEngineBase: ACCFormOption,
    val vehicleTireSize: ACCFormOption,
    val vehicleTireWidth: ACCFormOption,
    val vehicleTireRatio: ACCFormOption,
    val vehicleTireDiameter: ACCFormOption,
    val driveType: ACCFormOption,
    val position: ACCFormOption,
    val fuelType: ACCFormOption,
): Parcelable {
    /**
     * Rebuilds the object by reading seventeen options in property declaration order, with each
     * read moving the parcel past one option. Adding, removing or reordering a property therefore
     * needs the same change both here and in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
        ACCFormOption.CREATOR.createFromParcel(parcel),
    )

    /**
     * Writes no presence flag before each option, unlike the nullable vehicle in
     * ACCCustomerLinkingConfig, because every property here is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        vehicleType.writeToParcel(parcel, flags)
        vehicleYear.writeToParcel(parcel, flags)
        vehicleMake.writeToParcel(parcel, flags)
        vehicleModel.writeToParcel(parcel, flags)
        subModel.writeToParcel(parcel, flags)
        smartSubModel.writeToParcel(parcel, flags)
        vehicleId.writeToParcel(parcel, flags)
        vehicleVin.writeToParcel(parcel, flags)
        vehicleSourceType.writeToParcel(parcel, flags)
        vehicleEngineBase.writeToParcel(parcel, flags)
        vehicleTireSize.writeToParcel(parcel, flags)
        vehicleTireWidth.writeToParcel(parcel, flags)
        vehicleTireRatio.writeToParcel(parcel, flags)
        vehicleTireDiameter.writeToParcel(parcel, flags)
        driveType.writeToParcel(parcel, flags)
        position.writeToParcel(parcel, flags)
        fuelType.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework finds the static creator field that the Parcelable contract
     * requires. The constructor above uses ACCFormOption.CREATOR in the same way.
     */
    companion object CREATOR : Parcelable.Creator<ACCSelectedVehicle> {
        override fun createFromParcel(parcel: Parcel): ACCSelectedVehicle {
            return ACCSelectedVehicle(parcel)
        }

        /**
         * Used when arrays of this type are unparcelled; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ACCSelectedVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
