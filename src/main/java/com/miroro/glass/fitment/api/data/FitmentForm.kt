/*
 * Holds a whole fitment form and serialises it to an Android Parcel. Each list is written as a
 * count followed by its items, and each optional part sits behind an int flag; createFromParcel
 * reads them back in the same sequence, handing items to FitmentField, FitmentLabels and
 * FitmentAutoVehicle. For two fields, no extended fields, no labels and no vehicles, the parcel
 * holds title, 2, field, field, formId, 0, 0, 0, then the visibility int.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper

public data class FitmentForm(
    val title: String = "",
    val fitmentFields: List<FitmentField> = ArrayList(),
    val formId: String = "",
    val extendedFields: List<FitmentField> = ArrayList(),
    val fitmentLabels: FitmentLabels? = null,
    val fitmentAutoVehicleList: List<FitmentAutoVehicle>? = null,
    val isFormVisible: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        for (item in ParcelListWriter.writeList(fitmentFields, dest)) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(formId)
        for (item in ParcelListWriter.writeList(extendedFields, dest)) {
            item.writeToParcel(dest, flags)
        }
        if (fitmentLabels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fitmentLabels.writeToParcel(dest, flags)
        }
        if (fitmentAutoVehicleList == null) {
            dest.writeInt(0)
        } else {
            // Unlike the lists above, this one is nullable, so the reader expects a presence flag
            // of 1, then the count, then the vehicles; this overload of writeList has to emit both
            // ints.
            for (item in ParcelListWriter.writeList(dest, 1, fitmentAutoVehicleList)) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (isFormVisible) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<FitmentForm> {
        override fun createFromParcel(parcel: Parcel): FitmentForm {
            val title = parcel.readString()!!
            val fieldCount = parcel.readInt()
            val fitmentFields = ArrayList<FitmentField>(fieldCount)
            var i = 0
            while (i != fieldCount) {
                i = ParcelableListHelper.readIntoList(FitmentField.CREATOR, parcel, fitmentFields, i, 1)
            }
            val formId = parcel.readString()!!
            val extendedCount = parcel.readInt()
            val extendedFields = ArrayList<FitmentField>(extendedCount)
            // The shared index i has to be reset before each list, or the loop would start from
            // the previous list's count and would not stop at the right point.
            i = 0
            while (i != extendedCount) {
                i = ParcelableListHelper.readIntoList(FitmentField.CREATOR, parcel, extendedFields, i, 1)
            }
            val fitmentLabels = if (parcel.readInt() == 0) null else FitmentLabels.CREATOR.createFromParcel(parcel)
            // Stays null when the flag is 0, so a form written with no vehicle list reads back
            // with null rather than an empty list.
            var fitmentAutoVehicleList: ArrayList<FitmentAutoVehicle>? = null
            if (parcel.readInt() != 0) {
                val vehicleCount = parcel.readInt()
                val vehicles = ArrayList<FitmentAutoVehicle>(vehicleCount)
                i = 0
                while (i != vehicleCount) {
                    i = ParcelableListHelper.readIntoList(FitmentAutoVehicle.CREATOR, parcel, vehicles, i, 1)
                }
                fitmentAutoVehicleList = vehicles
            }
            return FitmentForm(
                title = title,
                fitmentFields = fitmentFields,
                formId = formId,
                extendedFields = extendedFields,
                fitmentLabels = fitmentLabels,
                fitmentAutoVehicleList = fitmentAutoVehicleList,
                isFormVisible = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FitmentForm?> = arrayOfNulls(size)
    }
}
