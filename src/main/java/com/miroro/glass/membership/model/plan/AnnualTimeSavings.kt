/*
 * Holds an annual time saving as a duration, its period and a note. They are parcelled as period,
 * duration, note, an order that differs from the constructor, and both parcel methods follow it.
 */
package com.miroro.glass.membership.model.plan

import android.os.Parcel
import android.os.Parcelable

data class AnnualTimeSavings(
    /**
     * Annual time savings
     */
    val duration: Double,
    /**
     * Annual time savings period
     */
    val period: String,
    /**
     * notes for time savings
     */
    val note: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // period goes ahead of duration, and createFromParcel reads in that same order;
            // changing the order on only one side would misread every later slot.
            writeString(period)
            writeDouble(duration)
            writeString(note)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnualTimeSavings> {
        override fun createFromParcel(parcel: Parcel): AnnualTimeSavings {
            // period is read into a local before duration so that the reads follow parcel order,
            // not the named-argument order below; the !! checks throw if a string slot is null.
            val period = parcel.readString()
            val duration = parcel.readDouble()
            return AnnualTimeSavings(
                duration = duration,
                period = period!!,
                note = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnnualTimeSavings?> {
            return arrayOfNulls(size)
        }
    }
}
