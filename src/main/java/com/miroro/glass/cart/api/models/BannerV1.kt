/*
 * Carries banner text, opt-in variants of the title, additional info and button, a strike-through
 * string and an optional image, and passes them through a Parcel. The eight strings are written
 * and read in declaration order, followed by the image.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.cxocommon.domain.TempoImage

data class BannerV1(
    val title: String,
    val optInTitle: String?,
    val planInfo: String,
    val additionalInfo: String?,
    val optInAdditionalInfo: String?,
    val buttonTitle: String,
    val optInButtonTitle: String?,
    val strikeString: String,
    val imageUrl: TempoImage?
) : Parcelable {

    /**
     * Uses empty strings for the required text and null for every optional field.
     */
    constructor() : this("", null, "", null, null, "", null, "", null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(optInTitle)
        dest.writeString(planInfo)
        dest.writeString(additionalInfo)
        dest.writeString(optInAdditionalInfo)
        dest.writeString(buttonTitle)
        dest.writeString(optInButtonTitle)
        dest.writeString(strikeString)
        // writeParcelable records the image's class name or a null marker, so a null imageUrl
        // comes back as null; readParcelable then needs a class loader that can find TempoImage.
        dest.writeParcelable(imageUrl, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerV1> {
            override fun createFromParcel(parcelIn: Parcel?): BannerV1 {
                return BannerV1(
                    title = parcelIn!!.readString()!!,
                    optInTitle = parcelIn.readString(),
                    planInfo = parcelIn.readString()!!,
                    additionalInfo = parcelIn.readString(),
                    optInAdditionalInfo = parcelIn.readString(),
                    buttonTitle = parcelIn.readString()!!,
                    optInButtonTitle = parcelIn.readString(),
                    strikeString = parcelIn.readString()!!,
                    imageUrl = parcelIn.readParcelable(BannerV1::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<BannerV1?> = arrayOfNulls(size)
        }
    }
}
