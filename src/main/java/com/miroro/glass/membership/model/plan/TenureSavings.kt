/*
 * Holds an optional savings percentage and an optional amount, read from JSON by its generated
 * Moshi adapter and nested in ComparableDiscounts' parcel. Each field is written as an int marker,
 * and its value follows only when the marker is nonzero.
 */
package com.miroro.glass.membership.model.plan

import com.squareup.moshi.JsonClass
import app.assist.ParcelIntegerWriter
import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelWriter

@JsonClass(generateAdapter = true)
data class TenureSavings(
    val percentage: Int? = null,
    val value: Double? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null percentage writes only a 0, so TenureSavings(null, 3.0) parcels as that single 0
        // followed by value's slots.
        percentage?.let { ParcelIntegerWriter.write(parcel, 1, it) } ?: parcel.writeInt(0)
        value?.let { value -> ParcelWriter.writeDoubleValue(parcel, 1, value) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenureSavings> {
        override fun createFromParcel(parcel: Parcel): TenureSavings {
            // percentage's marker and value are read before value's marker; a 0 marker yields null
            // without using up a value slot.
            return TenureSavings(
                percentage = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                value = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<TenureSavings?> {
            return arrayOfNulls(size)
        }
    }
}
