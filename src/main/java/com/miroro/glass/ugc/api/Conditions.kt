/*
 * Holds a condition's group code, name, type code and selection flag, parsed from JSON by its
 * generated adapter and passed as a Parcelable. Because the parcel has no null int, each nullable
 * code is written with a presence flag in front, and CREATOR reads the same sequence back.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Conditions(
    val conditionGroupCode: Int? = null,
    val conditionName: String? = "",
    val conditionTypeCode: Int? = null,
    val isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 means null with no value after it, and a 1 is followed by the value. For example,
        // code 7 writes 1 then 7.
        if (conditionGroupCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditionGroupCode)
        }
        parcel.writeString(conditionName)
        if (conditionTypeCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditionTypeCode)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Conditions> = object : Parcelable.Creator<Conditions> {
            override fun createFromParcel(parcel: Parcel): Conditions? {
                // Each flag is read before its optional value, in exactly the write order.
                // conditionName may come back null, which its nullable type allows.
                val conditionGroupCode: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val conditionName: String? = parcel.readString()
                val conditionTypeCode: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                return Conditions(conditionGroupCode, conditionName, conditionTypeCode, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Conditions?> = arrayOfNulls(size)
        }
    }
}
