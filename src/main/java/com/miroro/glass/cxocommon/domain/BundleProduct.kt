/*
 * Holds a bundle product's name, thumbnail URL and item id for Moshi JSON and Android parcels. The
 * three strings are written in declaration order and read back in that same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleProduct(
    val name: String? = "",
    val thumbnailUrl: String? = "",
    val usItemId: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleProduct> = object : Parcelable.Creator<BundleProduct> {
            // name and thumbnailUrl may come back null, while usItemId is asserted non-null to
            // match its non-null property type.
            override fun createFromParcel(source: Parcel): BundleProduct =
                BundleProduct(source.readString(), source.readString(), source.readString()!!)

            override fun newArray(size: Int): Array<BundleProduct?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(thumbnailUrl)
        dest.writeString(usItemId)
    }
}
