/*
 * Parcelable step label paired with its FragmentNavEntry. It is written as the label followed by
 * the entry's fields inline, with no type marker, so reading has to call FragmentNavEntry.CREATOR
 * directly, as the private constructor does.
 */
package com.miroro.glass.omnischeduler.api.model

import android.os.Parcel
import android.os.Parcelable

data class Step(
    val label: String,
    val navGraphData: FragmentNavEntry
) : Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        FragmentNavEntry.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        navGraphData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            return Step(parcel)
        }

        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }
}
