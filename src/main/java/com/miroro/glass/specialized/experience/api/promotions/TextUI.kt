/*
 * Pairs a text color string with a FontWeight, with value equality and Parcelable support. The
 * creator reads the color and then the weight's name, in the same order as writeToParcel, and
 * rebuilds the weight with FontWeight.valueOf.
 */
package com.miroro.glass.specialized.experience.api.promotions

import android.os.Parcel
import android.os.Parcelable
import typography.FontWeight

public class TextUI(
    public val textColor: String = "",
    public val textWeight: FontWeight = FontWeight.REGULAR
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextUI) return false

        if (this.textColor != other.textColor) return false
        if (this.textWeight != other.textWeight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textColor.hashCode()
        result = 31 * result + textWeight.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextUI(" +
                "textColor=$textColor, " +
                "textWeight=$textWeight" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textColor)
        // The weight travels as its enum constant name
        dest.writeString(textWeight.name)
    }

    public class TextUICreator : Parcelable.Creator<TextUI> {
        override fun createFromParcel(source: Parcel): TextUI {
            val textColor = source.readString()!!
            // valueOf throws IllegalArgumentException when the name matches no constant. A parcel
            // holding a name that no longer exists in FontWeight fails here instead of falling
            // back to REGULAR, so renaming a constant changes which parcels can be read.
            val textWeight = source.readString()!!.let{
                FontWeight.valueOf(it)
            }
            return TextUI(
                textColor,
                textWeight
            )
        }

        override fun newArray(size: Int): Array<TextUI?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TextUI> = TextUICreator()
    }
}
