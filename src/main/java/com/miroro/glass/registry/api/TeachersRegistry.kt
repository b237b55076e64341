/*
 * Holds teachersName, an optional schoolName and grade, with teachersName and grade defaulting to
 * empty strings. It is read from JSON by a generated Moshi adapter and passed between Android
 * components as a Parcelable.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class TeachersRegistry(
    val teachersName: String = "",
    val schoolName: String? = null,
    val grade: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(teachersName)
        writeString(schoolName)
        writeString(grade)
    }

    class TeachersRegistryCreator() : Parcelable.Creator<TeachersRegistry> {
        override fun createFromParcel(parcel: Parcel): TeachersRegistry {
            // The non-null assertions depend on writeToParcel having written the non-null
            // teachersName and grade in this same order. A parcel written any other way can throw
            // here.
            return TeachersRegistry(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TeachersRegistry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeachersRegistry> = TeachersRegistryCreator()
    }
}
