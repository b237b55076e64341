/*
 * Holds the choice and text for a location accuracy nudge and flattens it into a Parcel as six
 * values, which createFromParcel reads back in the same order; the enums travel as their names.
 */
package com.miroro.glass.locationaccuracy.model

import locationaccuracy.DefaultStoreOptions
import android.os.Parcel
import android.os.Parcelable
import nudge.NudgeType

data class LocationAccuracyNudgeSummary(
    val selectionType: DefaultStoreOptions,
    val nudgeType: NudgeType,
    val softNudgeCopy: String,
    val hardNudgeTitle: String,
    val hardNudgeSubTitle: String,
    val withUndoLink: Boolean
) : Parcelable {
    /**
     * The no-argument form sets both enums to UNKNOWN, all text to empty and the undo link to off.
     */
    constructor() : this(
        DefaultStoreOptions.UNKNOWN, NudgeType.UNKNOWN, "", "", "", false
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectionType.name)
        parcel.writeString(nudgeType.name)
        parcel.writeString(softNudgeCopy)
        parcel.writeString(hardNudgeTitle)
        parcel.writeString(hardNudgeSubTitle)
        // The flag is written as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (withUndoLink) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationAccuracyNudgeSummary> {
        override fun createFromParcel(parcel: Parcel): LocationAccuracyNudgeSummary {
            // valueOf throws IllegalArgumentException if a written name matches no enum constant,
            // and each !! throws if a string reads back as null.
            return LocationAccuracyNudgeSummary(
                selectionType = DefaultStoreOptions.valueOf(parcel.readString()!!),
                nudgeType = NudgeType.valueOf(parcel.readString()!!),
                softNudgeCopy = parcel.readString()!!,
                hardNudgeTitle = parcel.readString()!!,
                hardNudgeSubTitle = parcel.readString()!!,
                withUndoLink = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LocationAccuracyNudgeSummary?> {
            return arrayOfNulls(size)
        }
    }
}
