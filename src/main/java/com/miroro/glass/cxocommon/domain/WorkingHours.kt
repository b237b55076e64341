/*
 * Describes one day's hours as a day label, start and end strings and an optional closed flag. It
 * copies them through an Android Parcel in a fixed field order that createFromParcel reads back
 * the same way.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

public data class WorkingHours(
    val day: String? = null,
    val start: String? = null,
    val end: String? = null,
    val closed: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(start)
        parcel.writeString(end)
        // The nullable Boolean takes either one int or two: a presence flag, then 1 or 0. For
        // example, false writes 1, 0, while null writes only 0.
        if (closed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (closed) 1 else 0)
        }
    }

    public companion object CREATOR : Parcelable.Creator<WorkingHours> {
        override fun createFromParcel(parcel: Parcel): WorkingHours {
            return WorkingHours(
                day = parcel.readString(),
                start = parcel.readString(),
                end = parcel.readString(),
                closed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkingHours?> {
            return arrayOfNulls(size)
        }
    }
}
