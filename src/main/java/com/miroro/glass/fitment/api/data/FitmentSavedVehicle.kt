/*
 * Parcels a saved vehicle: an optional type; year, make and model as FitmentOption; a list of
 * additional attributes; and a power sport flag. writeToParcel emits a presence int for type, then
 * the three required options, a size-prefixed attribute list and the flag as an int.
 * createFromParcel reads them in the same order, using readOptionList for the list.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentSavedVehicle constructor(
    val type: FitmentOption?,
    val year: FitmentOption,
    val make: FitmentOption,
    val model: FitmentOption,
    val additionalAttributes: List<FitmentOption>,
    val powerSportEnabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentSavedVehicle> = object : Parcelable.Creator<FitmentSavedVehicle> {
            override fun createFromParcel(`in`: Parcel): FitmentSavedVehicle {
                // Named arguments are evaluated in the order they are written, which keeps these
                // reads in step with the stream; reordering them would misread the parcel.
                return FitmentSavedVehicle(
                    type = if (`in`.readInt() == 0) null else FitmentOption.CREATOR.createFromParcel(`in`),
                    year = FitmentOption.CREATOR.createFromParcel(`in`),
                    make = FitmentOption.CREATOR.createFromParcel(`in`),
                    model = FitmentOption.CREATOR.createFromParcel(`in`),
                    additionalAttributes = readOptionList(`in`),
                    powerSportEnabled = `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FitmentSavedVehicle?> {
                return arrayOfNulls(size)
            }
        }

        // Reads a size-prefixed list of options written without per-element null markers
        private fun readOptionList(`in`: Parcel): List<FitmentOption> {
            val size = `in`.readInt()
            val list = ArrayList<FitmentOption>(size)
            for (index in 0 until size) {
                list.add(FitmentOption.CREATOR.createFromParcel(`in`))
            }
            return list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a null type writes only 0, and the next bytes are the year; a present type
        // writes 1 followed by its three strings.
        if (type != null) {
            dest.writeInt(1)
            this.type.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        this.year.writeToParcel(dest, flags)
        this.make.writeToParcel(dest, flags)
        this.model.writeToParcel(dest, flags)
        dest.writeInt(this.additionalAttributes.size)
        this.additionalAttributes.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (this.powerSportEnabled) 1 else 0)
    }
}
