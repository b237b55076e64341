/*
 * Carries a vehicle's descriptive fields as seventeen nullable strings, each defaulting to null,
 * and parcels them as a flat sequence of strings. The Parcel constructor reads them back in the
 * same order that writeToParcel writes them, which is the property declaration order.
 * ACCCustomerLinkingConfig embeds this sequence right after its presence flag.
 */
package com.miroro.glass.autocarecenter.model.servicetracker

import android.os.Parcel
import android.os.Parcelable

/**
 * Because every parameter has a default, Vehicle() builds an all-null instance, and callers can
 * name only the fields they know.
 */
data class Vehicle(
    val year: String? = null,
    val make: String? = null,
    val model: String? = null,
    val subModel: String? = null,
    val smartSubModel: String? = null,
    val vehicleId: String? = null,
    val vehicleVin: String? = null,
    val vehicleType: String? = null,
    val sourceType: String? = null,
    val tireSize: String? = null,
    val tireWidth: String? = null,
    val tireRatio: String? = null,
    val tireDiameter: String? = null,
    val engineBase: String? = null,
    val driveType: String? = null,
    val position: String? = null,
    val fuelType: String? = null,
) : Parcelable {
    /**
     * readString returns null wherever a null was written, so an absent field survives a round
     * trip without needing its own flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * The order here defines the parcel layout: year is always the first string and fuelType the
     * seventeenth.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(subModel)
        parcel.writeString(smartSubModel)
        parcel.writeString(vehicleId)
        parcel.writeString(vehicleVin)
        parcel.writeString(vehicleType)
        parcel.writeString(sourceType)
        parcel.writeString(tireSize)
        parcel.writeString(tireWidth)
        parcel.writeString(tireRatio)
        parcel.writeString(tireDiameter)
        parcel.writeString(engineBase)
        parcel.writeString(driveType)
        parcel.writeString(position)
        parcel.writeString(fuelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
