/*
 * Holds one aspect (id, name, score, snippet count and selection flag) that can be read from JSON
 * through its generated Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must use the same field order: two strings, two ints, then the flag.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Aspect(
    val aspectId: String = "-1",
    val name: String = "",
    val score: Int = 0,
    val snippetCount: Int = 0,
    val isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aspectId)
        parcel.writeString(name)
        parcel.writeInt(score)
        parcel.writeInt(snippetCount)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Aspect> = object : Parcelable.Creator<Aspect> {
            override fun createFromParcel(parcel: Parcel): Aspect? {
                // The strings are read into locals first, and Kotlin evaluates named arguments in
                // the order they are written. Score, snippetCount and isSelected are therefore
                // read in writeToParcel's order. The !! throws if the parcel held a null string.
                val aspectId: String? = parcel.readString()
                val name: String? = parcel.readString()
                return Aspect(
                    score = parcel.readInt(),
                    snippetCount = parcel.readInt(),
                    aspectId = aspectId!!,
                    name = name!!,
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Aspect?> = arrayOfNulls(size)
        }
    }
}
