/*
 * Holds one image reference, made of an id, a URL, an optional thumbnail URL and a zoom flag.
 * Moshi reads and writes it as JSON through ImageIdJsonAdapter. For Android parcels, writeToParcel
 * writes the four fields in a fixed order, and createFromParcel reads them back in that same
 * order.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageId(
    val id: String,
    val url: String,
    val thumbnailUrl: String = "",
    val zoomable: Boolean = false
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageId> {
        override fun createFromParcel(parcel: Parcel): ImageId {
            return ImageId(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageId?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        // Booleans travel as an int, 1 for true and 0 for false.
        parcel.writeInt(if(zoomable) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }
}
