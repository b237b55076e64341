package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable

/**
 * One image of a registry product. ProductImageInfo parcels each image as its url alone, so the
 * CREATOR reads that one string.
 */
data class AllImage(
    val url: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllImage> = object : Parcelable.Creator<AllImage> {
            override fun createFromParcel(parcel: Parcel): AllImage = AllImage(parcel.readString())

            override fun newArray(size: Int): Array<AllImage?> = arrayOfNulls(size)
        }
    }
}
