/*
 * Holds a min/max price pair with a display string, read from JSON by the generated Moshi adapter
 * and passed between Android components as a Parcelable. writeToParcel and
 * ProductPriceRangeCreator must agree on field order: minPrice, maxPrice, then priceString.
 */
package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.util.parcel.ParcelWriter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceRange(
    val minPrice: Double? = 0.0,
    val maxPrice:Double? = 0.0,
    val priceString: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ProductPriceRange(minPrice=$minPrice, maxPrice=$maxPrice, priceString=$priceString)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Double is written as a single 0 int. The creator reads that int first and reads a
        // double only when it is nonzero.
        if (minPrice == null) dest.writeInt(0) else {
            ParcelWriter.writeDoubleValue(dest, 1, minPrice)
        }
        if (maxPrice == null) dest.writeInt(0) else {
            ParcelWriter.writeDoubleValue(dest, 1, maxPrice)
        }
        dest.writeString(priceString)
    }

    class ProductPriceRangeCreator : Creator<ProductPriceRange> {
        override fun createFromParcel(parcel: Parcel): ProductPriceRange {
            val dMinPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val dMaxPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val dPriceString = parcel.readString()
            // Named arguments keep the out-of-order priceString in the right field. A null read
            // from the parcel replaces the 0.0 default rather than falling back to it.
            return ProductPriceRange(minPrice = dMinPrice, priceString = dPriceString, maxPrice = dMaxPrice)
        }

        override fun newArray(size: Int): Array<ProductPriceRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPriceRange> = ProductPriceRangeCreator()
    }
}
