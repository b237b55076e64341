/*
 * Holds a disclaimer's text, color string, font weight and terms link, and carries them through
 * Android parcels. writeToParcel writes the text, the color, the weight's enum name and then the
 * link's own data. CREATOR reads the fields back in exactly that order, so changing either side
 * means changing the other. Equality and hashing cover all four fields.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import typography.FontWeight

class Disclaimer(
    val text: String,
    val textColor: String,
    val textFontWeight: FontWeight,
    val termsLink: Link
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Disclaimer) return false

        if (text != other.text) return false
        if (textColor != other.textColor) return false
        if (textFontWeight != other.textFontWeight) return false
        if (termsLink != other.termsLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + textFontWeight.hashCode()
        result = 31 * result + termsLink.hashCode()
        return result
    }

    override fun toString(): String {
        return "Disclaimer(text=$text, textColor=$textColor, textFontWeight=$textFontWeight, termsLink=$termsLink)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        // The weight travels as its enum name, so FontWeight.valueOf on the read side throws if
        // that name no longer matches a constant.
        dest.writeString(textFontWeight.name)
        termsLink.writeToParcel(dest, flags)
    }

    /**
     * Gives empty strings, REGULAR weight and a default Link, so a blank instance needs no
     * arguments.
     */
    constructor(): this(text = "", textColor = "", textFontWeight = FontWeight.REGULAR, termsLink = Link())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Disclaimer> = object : Parcelable.Creator<Disclaimer> {
            // The reads must follow writeToParcel's order: text, color, weight name, then the
            // link's data.
            override fun createFromParcel(source: Parcel): Disclaimer = Disclaimer(
                text = source.readString()!!,
                textColor = source.readString()!!,
                textFontWeight = FontWeight.valueOf(source.readString()!!),
                termsLink = Link.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<Disclaimer?> = arrayOfNulls(size)
        }
    }
}
