package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Sort order of a registry's items; a sort name that the app does not know reads as DEFAULT, the
 * service's own order. Parcelled by name.
 */
enum class SortOrder : Parcelable {
    DEFAULT;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SortOrder> {
        override fun createFromParcel(parcel: Parcel): SortOrder = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SortOrder?> = arrayOfNulls(size)
    }
}
