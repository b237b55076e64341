/*
 * Pairs a background color hex string with a border color hex string and passes them through a
 * Parcel as two strings, background first.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class Background(
    val backgroundColorHex: String,
    val borderColorHex: String
) : Parcelable {

    /**
     * The no-argument constructor gives both colors as empty strings.
     */
    constructor() : this("", "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColorHex)
        dest.writeString(borderColorHex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Background> {
            override fun createFromParcel(parcelIn: Parcel?): Background {
                return Background(
                    backgroundColorHex = parcelIn!!.readString()!!,
                    borderColorHex = parcelIn.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Background?> = arrayOfNulls(size)
        }
    }
}
