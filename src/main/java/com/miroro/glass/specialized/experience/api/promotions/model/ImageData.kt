/*
 * Holds an image's source string, alternative text, and integer width and height, with value
 * equality and Parcelable support. The parcel order is src, alt, width, height, while the
 * constructor takes width, height, src, alt. ImageDataCreator reads in parcel order and reorders
 * the values when building the result.
 */
package com.miroro.glass.specialized.experience.api.promotions.model

import android.os.Parcel
import android.os.Parcelable

public class ImageData(
    public val width: Int = 0,
    public val height: Int = 0,
    public val src: String = "",
    public val alt: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The fields are checked in a different order from the constructor, which does not affect the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageData) return false

        if (this.src != other.src) return false
        if (this.alt != other.alt) return false
        if (this.width != other.width) return false
        if (this.height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = src.hashCode()
        result = 31 * result + alt.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageData(" +
                "src=$src, " +
                "alt=$alt, " +
                "width=$width, " +
                "height=$height" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(src)
        dest.writeString(alt)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    public class ImageDataCreator : Parcelable.Creator<ImageData> {
        override fun createFromParcel(source: Parcel): ImageData {
            val src = source.readString()!!
            val alt = source.readString()!!
            val width = source.readInt()
            val height = source.readInt()
            // Arguments are positional and follow constructor order. Because width and height are
            // both Int, swapping them here or in the constructor would still compile and would
            // exchange the dimensions.
            return ImageData(
                width,
                height,
                src,
                alt,
            )
        }

        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ImageData> = ImageDataCreator()
    }
}
