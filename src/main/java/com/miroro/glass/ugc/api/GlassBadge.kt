/*
 * Holds an id string and a text string, both defaulting to "", that Moshi can build from JSON and
 * Android can carry in a Parcel.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class GlassBadge(
    val id: String = "",
    val text: String = ""
): Parcelable {
    /**
     * Reads id and then text, matching the order writeToParcel uses, and turns a null read into
     * "".
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString() ?: "",
        text = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeString(id)
            writeString(text)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GlassBadge> {
            override fun createFromParcel(parcel: Parcel) = GlassBadge(parcel)
            override fun newArray(size: Int) = arrayOfNulls<GlassBadge>(size)
        }
    }
}
