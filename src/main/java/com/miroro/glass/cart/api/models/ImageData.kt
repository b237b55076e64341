/*
 * Carries the five strings that describe one image so it can be passed through an Android Parcel.
 * writeToParcel writes them in declaration order and ImageDataCreator reads them back in that same
 * order, so the two must change together. equals, hashCode and toString cover the same five
 * fields.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

class ImageData(
    val src: String,
    val title: String,
    val alt: String,
    val assetId: String,
    val assetName: String
) : Parcelable {

    /**
     * Builds an instance with every field set to an empty string.
     */
    constructor() : this("", "", "", "", "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(src)
        parcel.writeString(title)
        parcel.writeString(alt)
        parcel.writeString(assetId)
        parcel.writeString(assetName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageData> = ImageDataCreator()
    }

    class ImageDataCreator : Parcelable.Creator<ImageData> {
        override fun createFromParcel(parcel: Parcel): ImageData {
            // Reads must follow the order used in writeToParcel. Each !! throws
            // NullPointerException if a slot held null, and writeToParcel never writes null
            // because every field is non-null.
            return ImageData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageData) return false

        if (src != other.src) return false
        if (title != other.title) return false
        if (alt != other.alt) return false
        if (assetId != other.assetId) return false
        if (assetName != other.assetName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes in declaration order, multiplying by 31 at each step, so
        // objects that are equal by equals hash alike.
        return (((src.hashCode() * 31 + title.hashCode()) * 31 + alt.hashCode()) * 31 + assetId.hashCode()) * 31 + assetName.hashCode()
    }

    override fun toString(): String {
        return "ImageData(src=$src, title=$title, alt=$alt, assetId=$assetId, assetName=$assetName)"
    }
}
