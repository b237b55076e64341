/*
 * Holds display flags for a line item price, three of them nullable and one required, and passes
 * them through an Android Parcel, while JSON handling comes from the generated Moshi adapter. Each
 * nullable Boolean is written as a 0 flag for null, or a 1 flag followed by its value as an int.
 * The string uses the Parcel's own nullable string encoding, and the required Boolean is a plain 0
 * or 1. createFromParcel reads them back in the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelBooleanWriter

@JsonClass(generateAdapter = true)
data class LineItemPriceDisplayCodes(
    val showItemPrice: Boolean? = false,
    val priceDisplayCondition: String? = "",
    val finalCostByWeight: Boolean? = false,
    val isB2BPrice: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (showItemPrice == null) parcel.writeInt(0) else ParcelBooleanWriter.write(parcel, 1, showItemPrice)
        parcel.writeString(priceDisplayCondition)
        if (finalCostByWeight == null) parcel.writeInt(0) else ParcelBooleanWriter.write(
            parcel,
            1,
            finalCostByWeight,
        )
        parcel.writeInt(if(isB2BPrice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineItemPriceDisplayCodes> {
            override fun createFromParcel(parcel: Parcel): LineItemPriceDisplayCodes {
                // Any non-zero int read for a Boolean value counts as true.
                return LineItemPriceDisplayCodes(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<LineItemPriceDisplayCodes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
