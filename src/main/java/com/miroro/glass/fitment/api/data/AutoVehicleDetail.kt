/*
 * Holds a vehicle's type, year, make and model plus a list of extra VehicleField attributes, and
 * parcels them as a fixed sequence: four VehicleField records, then the list count and its
 * elements. The nested creator reads the same sequence back, so the order in writeToParcel and
 * createFromParcel must stay in step. equals, hashCode and toString cover all five properties.
 */
package com.miroro.glass.fitment.api.data

import text.StringJoiner

import app.util.parcel.ParcelListWriter

import android.os.Parcel
import android.os.Parcelable

import auth.otpauth.ParcelableListHelper

class AutoVehicleDetail(val type: VehicleField, val year: VehicleField, val make: VehicleField, val model: VehicleField, val additionalAttributes: List<VehicleField>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        year.writeToParcel(parcel, flags)
        make.writeToParcel(parcel, flags)
        model.writeToParcel(parcel, flags)
        // Each element is written with VehicleField's own writeToParcel, and the reader expects a
        // count int before the elements.
        ParcelListWriter.writeList(additionalAttributes, parcel).forEach {
            (it as VehicleField).writeToParcel(parcel, flags)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AutoVehicleDetail) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (year != other.year) {
            return false
        }
        if (make != other.make) {
            return false
        }
        if (model != other.model) {
            return false
        }
        return additionalAttributes == other.additionalAttributes
    }

    override fun hashCode(): Int {
        // A 31-multiplier chain over the five fields in declaration order, so objects that are
        // equal under equals get equal hashes.
        return 31 * (31 * (31 * (31 * type.hashCode() + year.hashCode()) + make.hashCode()) + model.hashCode()) + additionalAttributes.hashCode()
    }

    override fun toString(): String {
        return StringJoiner.appendWithSuffix(")", StringBuilder("AutoVehicleDetail(type=").append(type).append(", year=").append(year).append(", make=").append(make).append(", model=").append(model).append(", additionalAttributes="), additionalAttributes)
    }

    class AutoVehicleDetailCreator : Parcelable.Creator<AutoVehicleDetail> {
        override fun createFromParcel(parcel: Parcel): AutoVehicleDetail {
            // The four reads below must follow the write order: type, year, make, model.
            val creator = VehicleField.CREATOR
            val createFromParcel = creator.createFromParcel(parcel)
            val createFromParcel2 = creator.createFromParcel(parcel)
            val createFromParcel3 = creator.createFromParcel(parcel)
            val createFromParcel4 = creator.createFromParcel(parcel)
            val readInt = parcel.readInt()
            val arrayList = ArrayList<VehicleField>(readInt)
            var i = 0;
            while (i != readInt) {
                // The loop relies on readIntoList returning the advanced index; it ends only when
                // that index equals the stored count, so a count of 0 skips the loop entirely.
                i = ParcelableListHelper.readIntoList(VehicleField.CREATOR, parcel, arrayList, i, 1);
            }
            return AutoVehicleDetail(createFromParcel, createFromParcel2, createFromParcel3, createFromParcel4, arrayList);
        }

        override fun newArray(size: Int): Array<AutoVehicleDetail?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR = AutoVehicleDetailCreator()
    }
}
