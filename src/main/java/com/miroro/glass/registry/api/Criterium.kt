/*
 * Holds one name and value pair of strings, read from JSON by a Moshi adapter and passed as a
 * Parcelable. The parcel holds name then value, and the creator reads them back in that order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Criterium(
    val name: String,
    val value: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(name)
            writeString(value)
        }
    }

    override fun describeContents(): Int { return 0 }

    class CriteriumCreator : Parcelable.Creator<Criterium> {
        override fun createFromParcel(parcel: Parcel): Criterium {
            // A null string in the parcel fails the cast to String and throws.
            val name = parcel.readString() as String
            val value = parcel.readString() as String
            return Criterium(name,value)
        }

        override fun newArray(size: Int): Array<Criterium?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Criterium> = CriteriumCreator()
    }

}
