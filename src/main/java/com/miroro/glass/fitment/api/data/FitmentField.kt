/*
 * Describes one form field with its options, the chosen option, its dependencies and its flags,
 * and moves it through an Android Parcel. writeToParcel writes the option list as a count followed
 * by each option, then the selected option behind a presence flag, then plain strings and ints,
 * and createFromParcel reads exactly that sequence back. Booleans are written as ints, 1 for true
 * and 0 for false.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

public data class FitmentField(
    val fitmentOptions: List<FitmentOption>,
    val selectedFitmentOption: FitmentOption?,
    val id: String,
    val displayName: String,
    val dependsOn: List<String>?,
    val index: Int,
    val isExtendedField: Boolean,
    val isRequired: Boolean,
    val errorMessage: String,
    val isVisible: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads an int count before the options, so writeList has to put the list
        // size into the parcel before handing the items back to this loop.
        for (item in ParcelListWriter.writeList(fitmentOptions, dest)) {
            item.writeToParcel(dest, flags)
        }
        if (selectedFitmentOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedFitmentOption.writeToParcel(dest, flags)
        }
        dest.writeString(id)
        dest.writeString(displayName)
        // dependsOn may be null; writeStringList and createStringArrayList carry that as its own
        // marker, so null and an empty list stay distinct.
        dest.writeStringList(dependsOn)
        dest.writeInt(index)
        dest.writeInt(if (isExtendedField) 1 else 0)
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeString(errorMessage)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<FitmentField> {
        override fun createFromParcel(parcel: Parcel): FitmentField {
            val optionCount = parcel.readInt()
            val fitmentOptions = ArrayList<FitmentOption>(optionCount)
            var i = 0
            // The loop stops on equality, so readIntoList must advance i by exactly one per item; with
            // a count of 0 nothing is read.
            while (i != optionCount) {
                // reads one item into the list and returns the next index
                i = ParcelableListHelper.readIntoList(FitmentOption.CREATOR, parcel, fitmentOptions, i, 1)
            }
            return FitmentField(
                fitmentOptions = fitmentOptions,
                selectedFitmentOption = if (parcel.readInt() == 0) null else FitmentOption.CREATOR.createFromParcel(parcel),
                id = parcel.readString()!!,
                displayName = parcel.readString()!!,
                dependsOn = parcel.createStringArrayList(),
                index = parcel.readInt(),
                isExtendedField = parcel.readInt() != 0,
                isRequired = parcel.readInt() != 0,
                errorMessage = parcel.readString()!!,
                isVisible = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FitmentField?> = arrayOfNulls(size)
    }
}
