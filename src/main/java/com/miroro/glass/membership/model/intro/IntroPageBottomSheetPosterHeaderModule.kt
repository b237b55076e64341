/*
 * Holds the values for a bottom sheet poster header and carries them through an Android Parcel.
 * writeToParcel and the CREATOR's createFromParcel must use the same slot order: the two strings,
 * then the two ints, then the flag int. A new field has to go in at the same position in both.
 */
package com.miroro.glass.membership.model.intro

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model for bottom sheet poster header module
 */
data class IntroPageBottomSheetPosterHeaderModule(
    val posterImageUrl: Int,
    val carColorStyle: Int,
    val title: String,
    val subTitle: String,
    val animateBackground: Boolean
) : Parcelable {
    /**
     * Writes title, subTitle, posterImageUrl, carColorStyle, then animateBackground, which is not
     * constructor order; the Boolean is stored as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(posterImageUrl)
        parcel.writeInt(carColorStyle)
        parcel.writeInt(if (animateBackground) 1 else 0)
    }

    override fun describeContents(): Int = 0

    // Properties are combined in parcel order, not in constructor order
    override fun hashCode(): Int {
        // equals is still the data-class one, which compares these same five properties, so equal
        // objects always get equal hashes.
        var result = title.hashCode()
        result = result * 31 + subTitle.hashCode()
        result = result * 31 + posterImageUrl.hashCode()
        result = result * 31 + carColorStyle.hashCode()
        result = result * 31 + animateBackground.hashCode()
        return result
    }

    /**
     * Lists the fields in parcel order, like hashCode, not in constructor order.
     */
    override fun toString(): String =
        "IntroPageBottomSheetPosterHeaderModule(title=$title, subTitle=$subTitle, posterImageUrl=$posterImageUrl" +
            ", carColorStyle=$carColorStyle, animateBackground=$animateBackground)"

    companion object CREATOR : Parcelable.Creator<IntroPageBottomSheetPosterHeaderModule> {
        /**
         * Reads in write order; readString()!! throws NullPointerException if a string slot holds
         * null, and any nonzero flag int becomes true.
         */
        override fun createFromParcel(source: Parcel) =
            IntroPageBottomSheetPosterHeaderModule(
                title = source.readString()!!,
                subTitle = source.readString()!!,
                posterImageUrl = source.readInt(),
                carColorStyle = source.readInt(),
                animateBackground = source.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<IntroPageBottomSheetPosterHeaderModule>(size)
    }
}
