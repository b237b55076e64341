/*
 * Holds a title and a uri and parcels them as two strings, written and read in that order.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FormButton(
    val title: String,
    val uri: String
) :Parcelable{
    /**
     * Both reads use !!, so a parcel holding a null string for either field throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel):this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormButton> {
        override fun createFromParcel(parcel: Parcel): FormButton {
            return FormButton(parcel)
        }

        override fun newArray(size: Int): Array<FormButton?> {
            return arrayOfNulls(size)
        }
    }
}
