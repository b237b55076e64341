/*
 * Parcels a call-to-action made of a Link, a text colour string and a CtaStyle variant, each with
 * a default.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

import mi.CtaStyle

data class PrimaryCta(
    val link: Link = Link(),
    val textColor: String = "",
    val variant: CtaStyle = CtaStyle.Checkbox
) : Parcelable {
    /**
     * The write order is link, textColor, then the variant name. createFromParcel reads the Link
     * first through Link.CREATOR and then the two strings, so the sequences must match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        link.writeToParcel(dest, flags)
        writeString(textColor)
        writeString(variant.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrimaryCta> {
        override fun createFromParcel(parcel: Parcel): PrimaryCta = with(parcel) {
          // An unknown variant name makes CtaStyle.valueOf throw IllegalArgumentException.
          PrimaryCta(
            link = Link.CREATOR.createFromParcel(this),
            textColor = parcel.readString()!!,
            variant = CtaStyle.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int): Array<PrimaryCta?> {
            return arrayOfNulls(size)
        }
    }
}
