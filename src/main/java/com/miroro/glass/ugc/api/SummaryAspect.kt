/*
 * Holds one summary aspect (an id, start and end integers, and a sentiment string) as an immutable
 * value that Moshi can map to JSON and Android can pass through a Parcel; writeToParcel and
 * CREATOR must use the same field order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SummaryAspect(
    val aspectId: Int = 0,
    val aspectStart: Int = 0,
    val aspectEnd: Int = 0,
    val aspectSentiment: String = ""
): Parcelable
{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SummaryAspect> {
            // Reads the fields in the order writeToParcel writes them, and a null string comes
            // back as empty.
            override fun createFromParcel(parcel: Parcel): SummaryAspect {
                return SummaryAspect(
                    aspectId = parcel.readInt(),
                    aspectStart = parcel.readInt(),
                    aspectEnd = parcel.readInt(),
                    aspectSentiment = parcel.readString().orEmpty()
                )
            }

            override fun newArray(size: Int): Array<SummaryAspect?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aspectId)
        parcel.writeInt(aspectStart)
        parcel.writeInt(aspectEnd)
        parcel.writeString(aspectSentiment)
    }
}
