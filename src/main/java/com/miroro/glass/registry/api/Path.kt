/*
 * Carries an optional name and an optional URL, with a generated Moshi adapter and a Parcel form
 * of two strings.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Path(
    val name: String?,
    val url: String?
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcel.writeString accepts null and readString returns it, so either field can round-trip as
     * null; the read order in createFromParcel must match this write order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Path> = object : Parcelable.Creator<Path> {
            override fun createFromParcel(parcel: Parcel): Path {
                return Path(
                    name = parcel.readString(),
                    url = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Path?> {
                return arrayOfNulls(size)
            }
        }
    }
}
