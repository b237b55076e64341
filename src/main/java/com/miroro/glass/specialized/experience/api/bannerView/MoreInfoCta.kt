package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcel
import android.os.Parcelable

/**
 * [MoreInfoCta] is a data class that holds the data of the more info cta which contains the title and the uri
 *
 */
data class MoreInfoCta(
    @JvmField val ctaTitle: String = "",
    @JvmField val linkUrl: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; createFromParcel reads them back in the same order,
     * so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctaTitle)
        dest.writeString(linkUrl)
    }

    companion object CREATOR : Parcelable.Creator<MoreInfoCta> {
        override fun createFromParcel(parcel: Parcel): MoreInfoCta {
            // The casts throw if either string was written as null, so a parcel always needs both
            // values present.
            return MoreInfoCta(
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<MoreInfoCta?> {
            return arrayOfNulls(size)
        }
    }
}
