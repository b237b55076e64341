/*
 * Holds an optional name, value and price, with a generated Moshi adapter and a Parcel form that
 * is written and read in field order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelWriter

@JsonClass(generateAdapter = true)
data class Attribute(
    val name: String? = null,
    val value: String? = null,
    val price: Double? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        // Flag 0 marks a null price, and flag 1 means a double follows; createFromParcel reads the
        // fields by position as name, value, then price.
        if (price == null) parcel.writeInt(0)
        else ParcelWriter.writeDoubleValue(parcel, 1, price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            return Attribute(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }
}
