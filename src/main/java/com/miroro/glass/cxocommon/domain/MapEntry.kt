/*
 * Holds a name and value pair of non-null strings. The pair is read from JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable, with the name
 * written and read before the value.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
public data class MapEntry(public val name: String = "", public val value: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapEntry> = object : Parcelable.Creator<MapEntry> {
            override fun createFromParcel(source: Parcel): MapEntry {
                // Both reads are asserted non-null. This holds for parcels from writeToParcel
                // because both properties are non-null, but any other null string throws
                // NullPointerException.
                return MapEntry(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<MapEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
