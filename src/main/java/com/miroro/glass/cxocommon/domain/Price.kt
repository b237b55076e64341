/*
 * Holds a numeric price and its display text, defaulting to zero and an empty string, and parcels
 * them as a double followed by a string.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Price(
        val value: Double = 0.0,
        val displayValue: String = "",
) : Parcelable {
    override fun describeContents() = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.value)
        parcel.writeString(this.displayValue)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            // Reads the double before the string to match writeToParcel; the !! holds for parcels
            // it wrote, because displayValue is non-null.
            override fun createFromParcel(parcel: Parcel): Price = Price(parcel.readDouble(),
                parcel.readString()!!)

            override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
        }
    }
}
