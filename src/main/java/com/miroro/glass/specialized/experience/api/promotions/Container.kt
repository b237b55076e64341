/*
 * Describes a box style: a background color kept as a string and four corner values as floats,
 * defaulting to an empty string and zeros. writeToParcel writes the string and then the corners in
 * the order top-left, top-right, bottom-left, bottom-right. ContainerCreator reads them in that
 * same order. Equality, hashing and toString cover all five fields.
 */
package com.miroro.glass.specialized.experience.api.promotions

import android.os.Parcel
import android.os.Parcelable

public class Container(
    public val backgroundColor: String = "",
    public val topLeftCorner: Float = 0.0f,
    public val topRightCorner: Float = 0.0f,
    public val bottomLeftCorner: Float = 0.0f,
    public val bottomRightCorner: Float = 0.0f
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Corners are compared with Float.compare instead of ==, so NaN equals NaN and 0.0f differs
     * from -0.0f. This matches Float.hashCode, which is built from the bit pattern, so equal
     * containers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Container) return false

        if (this.backgroundColor != other.backgroundColor) return false
        if (java.lang.Float.compare(this.topLeftCorner, other.topLeftCorner) != 0) return false
        if (java.lang.Float.compare(this.topRightCorner, other.topRightCorner) != 0) return false
        if (java.lang.Float.compare(this.bottomLeftCorner, other.bottomLeftCorner) != 0) return false
        if (java.lang.Float.compare(this.bottomRightCorner, other.bottomRightCorner) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + topLeftCorner.hashCode()
        result = 31 * result + topRightCorner.hashCode()
        result = 31 * result + bottomLeftCorner.hashCode()
        result = 31 * result + bottomRightCorner.hashCode()
        return result
    }

    override fun toString(): String {
        return "Container(" +
                "backgroundColor=$backgroundColor, " +
                "topLeftCorner=$topLeftCorner, " +
                "topRightCorner=$topRightCorner, " +
                "bottomLeftCorner=$bottomLeftCorner, " +
                "bottomRightCorner=$bottomRightCorner" +
                ")"
    }

    /**
     * The string is written without a null marker because backgroundColor is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeFloat(topLeftCorner)
        dest.writeFloat(topRightCorner)
        dest.writeFloat(bottomLeftCorner)
        dest.writeFloat(bottomRightCorner)
    }

    public class ContainerCreator : Parcelable.Creator<Container> {
        override fun createFromParcel(source: Parcel): Container {
            // readString returns null when a null string sits in this slot. The !! turns that into
            // a NullPointerException instead of building a Container with a null color.
            val backgroundColor = source.readString()!!
            val topLeftCorner = source.readFloat()
            val topRightCorner = source.readFloat()
            val bottomLeftCorner = source.readFloat()
            val bottomRightCorner = source.readFloat()
            return Container(
                backgroundColor,
                topLeftCorner,
                topRightCorner,
                bottomLeftCorner,
                bottomRightCorner
            )
        }

        override fun newArray(size: Int): Array<Container?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Container> = ContainerCreator()
    }
}
