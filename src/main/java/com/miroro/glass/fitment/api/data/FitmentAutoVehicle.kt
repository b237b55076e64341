/*
 * Carries one vehicle's identity and tire details across Android Parcel boundaries, writing every
 * field into the parcel in one fixed order and rebuilding it in that same order in CREATOR.
 * Strings are written directly, while the nullable boolean and the action type each get a leading
 * int flag so that a null survives the round trip.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelBooleanWriter
import tracking.IdentityStateCollector

public data class FitmentAutoVehicle(
    val id: String? = null,
    val vehicleType: String? = null,
    val vehicleId: String? = null,
    val vin: String? = null,
    val year: String? = null,
    val make: String? = null,
    val model: String? = null,
    val subModel: String? = null,
    val tireSize: String? = null,
    val tireWidth: String? = null,
    val tireRatio: String? = null,
    val tireDiameter: String? = null,
    val engineBase: String? = null,
    val smartSubModel: String? = null,
    val sourceType: String? = null,
    val isSelected: Boolean? = false,
    val fitmentActionType: IdentityStateCollector? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here and the read order in createFromParcel must stay in step; adding or
     * moving a field in only one of them shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(vehicleType)
        dest.writeString(vehicleId)
        dest.writeString(vin)
        dest.writeString(year)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(subModel)
        dest.writeString(tireSize)
        dest.writeString(tireWidth)
        dest.writeString(tireRatio)
        dest.writeString(tireDiameter)
        dest.writeString(engineBase)
        dest.writeString(smartSubModel)
        dest.writeString(sourceType)
        // The reader expects an int presence flag, then an int where nonzero means true; a null
        // isSelected writes only 0, so it comes back null rather than as the constructor default
        // false.
        isSelected?.let { ParcelBooleanWriter.write(dest, 1, it) } ?: dest.writeInt(0)
        // After a flag of 1 the action type is stored by its name, so reading it back depends on
        // that name still being accepted by valueOf.
        fitmentActionType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    public companion object CREATOR : Parcelable.Creator<FitmentAutoVehicle> {
        /**
         * Named arguments are evaluated in the order written, which is what lines each read up
         * with the right property; reordering them here changes the expected parcel layout.
         */
        override fun createFromParcel(parcel: Parcel): FitmentAutoVehicle = FitmentAutoVehicle(
            id = parcel.readString(),
            vehicleType = parcel.readString(),
            vehicleId = parcel.readString(),
            vin = parcel.readString(),
            year = parcel.readString(),
            make = parcel.readString(),
            model = parcel.readString(),
            subModel = parcel.readString(),
            tireSize = parcel.readString(),
            tireWidth = parcel.readString(),
            tireRatio = parcel.readString(),
            tireDiameter = parcel.readString(),
            engineBase = parcel.readString(),
            smartSubModel = parcel.readString(),
            sourceType = parcel.readString(),
            isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            fitmentActionType = if (parcel.readInt() == 0) null else IdentityStateCollector.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<FitmentAutoVehicle?> = arrayOfNulls(size)
    }
}
