/*
 * Holds a product price with its display texts and flattens it to a Parcel in this order:
 * priceString, a presence flag with the price, variantPriceString, then priceDisplay. CREATOR
 * reads the fields back in that same order.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelWriter

/**
 * Product price.
 * @param priceString price text
 * @param price primary price
 * @param variantPriceString variant price text
 */
data class PacProductPrice(
    val priceString: String,
    val price: Double?,
    val variantPriceString: String,
    val priceDisplay: String?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(priceString)
        // 0 marks a missing price
        if (price == null) {
            dest.writeInt(0)
        } else {
            // createFromParcel reads an int here and reads a double only when that int is
            // non-zero. This call must therefore put a non-zero int ahead of the double, or the
            // later fields will not line up.
            ParcelWriter.writeDoubleValue(dest,1, price) // writeDouble
        }
        dest.writeString(variantPriceString)
        // priceDisplay may be null and is read back without an assertion, unlike the two other
        // strings.
        dest.writeString(priceDisplay)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PacProductPrice> {
            override fun createFromParcel(source: Parcel) = PacProductPrice(
                source.readString()!!,
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString()!!,
                source.readString()
            )

            override fun newArray(size: Int): Array<PacProductPrice?> = arrayOfNulls(size)
        }
    }
}
