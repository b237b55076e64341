/*
 * Holds a product price as a number plus two strings, decoded by Moshi and passed through Android
 * Parcels. The parcel carries an int flag, then a double only when a price is present, then both
 * strings. createFromParcel reads them in that order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductPrice(
    val price: Double?,
    val priceString: String?,
    val priceDisplay: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPrice> =
            object : Parcelable.Creator<ProductPrice> {
                override fun createFromParcel(parcel: Parcel): ProductPrice {
                    return ProductPrice(
                        price = parcel.readInt().let { flag ->
                            if (flag == 0) null else parcel.readDouble()
                        },
                        priceString = parcel.readString(),
                        priceDisplay = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ProductPrice?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a price of 4.5 the parcel gets 1 and then 4.5. For null it gets only 0, the reader
        // skips readDouble, and the strings start right after the flag.
        price.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(priceString)
        parcel.writeString(priceDisplay)
    }
}
