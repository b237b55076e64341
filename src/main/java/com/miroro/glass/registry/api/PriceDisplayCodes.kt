/*
 * Holds two optional strings and an optional Boolean, with a generated Moshi adapter and a Parcel
 * form written in field order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelBooleanWriter
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PriceDisplayCodes(
    val unitOfMeasure: String?,
    val unitPriceDisplayCondition: String? = "",
    val finalCostByWeight: Boolean?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitOfMeasure)
        parcel.writeString(unitPriceDisplayCondition)
        // A null Boolean is written as a single 0; otherwise the write goes through
        // ParcelBooleanWriter with 1, and createFromParcel expects a nonzero int followed by an
        // int that is nonzero for true.
        if (finalCostByWeight == null) parcel.writeInt(0) else ParcelBooleanWriter.write(parcel, 1, finalCostByWeight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDisplayCodes> = object : Parcelable.Creator<PriceDisplayCodes> {
            override fun createFromParcel(parcel: Parcel): PriceDisplayCodes {
                // The read string is passed explicitly, so a null unitPriceDisplayCondition stays
                // null here instead of taking the constructor default.
                return PriceDisplayCodes(
                    unitOfMeasure = parcel.readString(),
                    unitPriceDisplayCondition = parcel.readString(),
                    finalCostByWeight = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PriceDisplayCodes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
