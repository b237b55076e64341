/*
 * Pairs a seller fee name with an optional price row and writes them to a Parcel as the name, a
 * 0/1 presence flag, then the price row when present. createFromParcel reads them back in that
 * order, turning a null name into an empty string and a 0 flag into a null price.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeeDetails(
    val name: String = "",
    val price: PriceDetailRow? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The price is preceded by a 0/1 presence flag
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = (object : Parcelable.Creator<SellerFeeDetails> {
            override fun createFromParcel(source: Parcel): SellerFeeDetails {
                return SellerFeeDetails(
                    source.readString().orEmpty(),
                    if (source.readInt() == 0) null else PriceDetailRow.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<SellerFeeDetails?> {
                return arrayOfNulls(size)
            }
        })
    }
}
