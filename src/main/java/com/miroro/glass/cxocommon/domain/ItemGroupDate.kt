/*
 * Pairs two optional time strings, both defaulting to null, and flattens them into an Android
 * Parcel; Creator must read them in the order writeToParcel writes them, start first, then end.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemGroupDate(
    val startTimeISO: String? = null,
    val endTimeISO: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString and readString both carry null, so unlike the enum fields elsewhere no
        // presence flag is written.
        dest.writeString(startTimeISO)
        dest.writeString(endTimeISO)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItemGroupDate> = Creator()
    }

    class Creator : Parcelable.Creator<ItemGroupDate> {
        override fun createFromParcel(src: Parcel) = ItemGroupDate(
            src.readString(),
            src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemGroupDate>(size)
    }
}
