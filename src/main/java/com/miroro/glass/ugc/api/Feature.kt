/*
 * Holds a pair of strings, both defaulting to "", that Moshi can build from JSON and Android can
 * carry in a Parcel.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Feature(
    val name: String = "",
    val value: String = ""
): Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, and turns a null read into "".
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString() ?: "",
        value = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeString(name)
            writeString(value)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Feature> {
            override fun createFromParcel(parcel: Parcel) = Feature(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Feature>(size)
        }
    }
}
