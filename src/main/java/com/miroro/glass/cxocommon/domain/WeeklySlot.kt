/*
 * Holds a weekly slot's id, start and cutoff times and their display strings, and writes all five
 * to a Parcel in declaration order. The Parcel constructor reads them back in that same order. Its
 * `!!` reads fail only on a parcel not produced by writeToParcel, since every property is a
 * non-null String.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class WeeklySlot(val id: String, val startTime: String, val displayValueStartTime: String, val cutoffTime: String, val displayValueCutoffTime: String) : Parcelable {

    class SlotCreator : Parcelable.Creator<WeeklySlot> {
        override fun createFromParcel(parcel: Parcel): WeeklySlot = WeeklySlot(parcel)
        override fun newArray(size: Int): Array<WeeklySlot?> = arrayOfNulls(size)
    }

    constructor() : this("", "", "", "", "")

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(startTime)
        parcel.writeString(displayValueStartTime)
        parcel.writeString(cutoffTime)
        parcel.writeString(displayValueCutoffTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklySlot> = SlotCreator()
    }
}
