/*
 * Holds a benefits summary that Moshi can build from JSON and that Android can pass through a
 * Parcel. writeToParcel writes the five fields in declaration order, and CREATOR reads them back
 * in that same order, so the two must change together.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.ResolvedString

@JsonClass(generateAdapter = true)
data class Benefits(
    val type: ResolvedString = ResolvedString.UNKNOWN,
    val price: String = "",
    val itemCount: Int = 0,
    val date: String = "",
    val isWalmartPlusProgram: Boolean = false
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Benefits> = object : Parcelable.Creator<Benefits> {
            override fun createFromParcel(parcel: Parcel): Benefits {
                return Benefits(
                    ResolvedString.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Benefits?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type goes out as its name string, and createFromParcel turns it back with
        // ResolvedString.valueOf.
        dest.writeString(type.name)
        dest.writeString(price)
        dest.writeInt(itemCount)
        dest.writeString(date)
        // The flag is stored as an int, 1 or 0, and read back as true for any nonzero value.
        dest.writeInt(if (isWalmartPlusProgram) 1 else 0)
    }
}
