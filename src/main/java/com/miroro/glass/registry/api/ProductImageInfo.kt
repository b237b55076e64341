/*
 * Holds a product's thumbnail URL and an optional image list, filled from JSON by Moshi and passed
 * between Android components as a Parcelable. The parcel layout is positional, so writeToParcel
 * and CREATOR must keep their fields in the same order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductImageInfo(
    val thumbnailUrl: String? = "",
    val allImages: List<AllImage>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductImageInfo> =
            object : Parcelable.Creator<ProductImageInfo> {
                override fun createFromParcel(parcel: Parcel): ProductImageInfo {
                    return ProductImageInfo(
                        thumbnailUrl = parcel.readString(),
                        allImages = parcel.readInt().let { flag ->
                            if (flag == 0) {
                                null
                            } else {
                                val size = parcel.readInt()
                                val list = ArrayList<AllImage>(size)
                                repeat(size) { list.add(AllImage.CREATOR.createFromParcel(parcel)) }
                                list
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ProductImageInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnailUrl)
        allImages.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (image in it) {
                    parcel.writeString(image.url)
                }
            }
        }
    }
}
