package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Gift-status filter of a registry's items: those already purchased or those still needed (the
 * counts a registry list item carries). Parcelled by name.
 */
enum class FilterType : Parcelable {
    PURCHASED,
    STILL_NEEDED;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<FilterType?> = arrayOfNulls(size)
    }
}
