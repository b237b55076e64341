/*
 * Holds a summary text and its title, parsed from JSON by its generated adapter and parcelled as
 * two strings in the same order on write and read.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class AspectSummary(
    val summary: String = "",
    val summaryTitle: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(summary)
        parcel.writeString(summaryTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AspectSummary> = object : Parcelable.Creator<AspectSummary> {
            override fun createFromParcel(parcel: Parcel): AspectSummary? {
                // Arguments are evaluated in written order, so summary is read before
                // summaryTitle. The !! throws if the parcel held a null string.
                return AspectSummary(
                    summary = parcel.readString()!!,
                    summaryTitle = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AspectSummary?> = arrayOfNulls(size)
        }
    }
}
