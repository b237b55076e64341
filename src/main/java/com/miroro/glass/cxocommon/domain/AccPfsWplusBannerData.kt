/*
 * Holds the texts, image URLs, background colour and opt-in state of a banner, and sends them
 * through an Android Parcel. writeToParcel and CREATOR share one fixed order of nine values,
 * because the Parcel stores them by position only. Adding a field means changing both in matching
 * positions.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class AccPfsWplusBannerData (val title : String = "",
                                   val optedInTitle : String = "",
                                   val isOptInBanner: Boolean = false,
                                   val leftIconURL : String = "",
                                   val rightBackgroundImageURL : String = "",
                                   val backgroundColor : String = "",
                                   val checkboxButtonTitle : String = "",
                                   val optedInCheckboxButtonTitle : String = "",
                                   val programId : String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(optedInTitle)
        // The flag is written as 1 or 0, and CREATOR reads any non-zero int as true.
        out.writeInt(if (isOptInBanner) 1 else 0)
        out.writeString(leftIconURL)
        out.writeString(rightBackgroundImageURL)
        out.writeString(backgroundColor)
        out.writeString(checkboxButtonTitle)
        out.writeString(optedInCheckboxButtonTitle)
        // programId may be null. writeString accepts null, and CREATOR reads the value back
        // without a non-null assertion.
        out.writeString(programId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccPfsWplusBannerData> = object : Parcelable.Creator<AccPfsWplusBannerData> {
            override fun createFromParcel(`in`: Parcel): AccPfsWplusBannerData {
                // The eight non-nullable strings are asserted with !!. This holds for parcels
                // written by writeToParcel, because those fields cannot be null.
                return  AccPfsWplusBannerData(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt() != 0,//isOptInBanner
                    `in`.readString()!!,//leftIconURL
                    `in`.readString()!!,//rightBackgroundImageURL
                    `in`.readString()!!,//backgroundColor
                    `in`.readString()!!,//checkboxButtonTitle
                    `in`.readString()!!,//optedInCheckboxButtonTitle
                    `in`.readString())//programId
            }
            override fun newArray(size: Int): Array<AccPfsWplusBannerData?> = arrayOfNulls(size)
        }
    }
}
