/*
 * Holds a number, a URL string and two boolean flags, all nullable and without defaults, that
 * Moshi can read from JSON and Android can carry in a Parcel.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Next(
        val num: Int?,
        val url: String?,
        val active: Boolean?,
        val gap: Boolean?
): Parcelable {
    /**
     * Reads must follow the write order. For num, active and gap, a flag int comes first, and a
     * second int is read only when the flag is nonzero; for the booleans, a nonzero second int
     * means true. For example, num=null, url="a", active=true, gap=false is written as 0, "a", 1,
     * 1, 1, 0.
     */
    constructor(parcel: Parcel) : this(
            num = if (parcel.readInt() == 0) null else parcel.readInt(),
            url = parcel.readString(),
            active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            gap = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            if (num == null) writeInt(0) else { writeInt(1); writeInt(num) }
            writeString(url)
            if (active == null) writeInt(0) else { writeInt(1); writeInt(if (active) 1 else 0) }
            if (gap == null) writeInt(0) else { writeInt(1); writeInt(if (gap) 1 else 0) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Next> {
            override fun createFromParcel(parcel: Parcel) = Next(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Next>(size)
        }
    }
}
