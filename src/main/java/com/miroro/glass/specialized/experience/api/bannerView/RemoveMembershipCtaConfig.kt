/*
 * Describes one remove-membership button: its text, an optional color int, and CtaSize and
 * AdClickAction enum values. They are parceled as the text, a color presence flag followed by the
 * color, and then the two enum names. createFromParcel restores the enums with valueOf, so a name
 * that is not in the enum throws.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcel
import android.os.Parcelable
import cta.AdClickAction
import cta.CtaSize

/**
 * [RemoveMembershipCtaConfig] is a data class that holds the data of the remove membership cta config
 *
 */
data class RemoveMembershipCtaConfig(
    @JvmField  val text: String,
    @JvmField val textColor: Int?,
    @JvmField val size: CtaSize,
    @JvmField val variant: AdClickAction
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // A null color writes only 0, while a color of 5 writes 1 and then 5; the reader reads the
        // second int only after a nonzero flag.
        if (textColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(textColor)
        }
        dest.writeString(size.name)
        dest.writeString(variant.name)
    }

    companion object CREATOR : Parcelable.Creator<RemoveMembershipCtaConfig> {

        override fun createFromParcel(parcel: Parcel): RemoveMembershipCtaConfig {
            return RemoveMembershipCtaConfig(
                parcel.readString() as String,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                CtaSize.valueOf(parcel.readString()!!),
                AdClickAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RemoveMembershipCtaConfig?> {
            return arrayOfNulls(size)
        }
    }
    constructor() : this(
        "",
        null,
        CtaSize.UNKNOWN,
        AdClickAction.UNKNOWN
    )
}
