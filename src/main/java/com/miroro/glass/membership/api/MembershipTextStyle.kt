/*
 * Carries four optional styling values across a Parcel. Each value is written as an int presence
 * flag, followed by the value only when it is set, and the values are rebuilt in the same order.
 */
package com.miroro.glass.membership.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Customizable membership text style; every property is optional.
 */
data class MembershipTextStyle(
    val textSize: Float? = null,
    val textColor: Int? = null,
    val fontColor: Int? = null,
    val fontWeight: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each property gets a flag of 0 for null or 1 for present, and the value follows only
        // when present; for example, textSize 14f with the rest null writes 1, 14f, 0, 0, 0.
        if (textSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(textSize)
        }

        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textColor)
        }

        if (fontColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontColor)
        }

        if (fontWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontWeight)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipTextStyle> =
            object : Parcelable.Creator<MembershipTextStyle> {
                override fun createFromParcel(source: Parcel): MembershipTextStyle {
                    // Kotlin evaluates arguments left to right, so the reads take flags and values
                    // in exactly the order writeToParcel wrote them; reordering either side would
                    // misalign every later field.
                    return MembershipTextStyle(
                        if (source.readInt() == 0) null else source.readFloat(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<MembershipTextStyle?> = arrayOfNulls(size)

            }
    }
}
