/*
 * Carries the text, colours, images, reward rows and button list for a cash-reward card, and
 * flattens all of it into an Android Parcel and back. writeToParcel and the Parcel constructor
 * walk the fields in the same fixed order. A field added or moved in one must be mirrored in the
 * other, or every later read lands on the wrong data. Lists go out as a count followed by the
 * items. Nested images and items are written inline through their own writeToParcel, with no class
 * name or null flag, so the reader must use the matching CREATOR for each position.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class WalmartGenericCashRewardBanner(val cardTitle: String, val cardInfoIcon: TempoImage, val cardInfoIconContentDescription: String, val titleDrawableLeft: String, val amountFallbackPlaceholder: String, val rewardsBreakdown: List<WalmartGenericCashRewardsBreakdown>, val memberCardBackGroundColor: String, val nonMemberCardBackGroundColor: String, val ctaButton: List<CashbackCtaButton>, val memberCardBackgroundTopLeftImage: TempoImage, val memberCardBackgroundTopRightImage: TempoImage, val memberCardBackgroundBottomRightImage: TempoImage, val nonMemberCardBackgroundTopLeftImage: TempoImage, val nonMemberCardBackgroundTopRightImage: TempoImage, val nonMemberCardBackgroundBottomRightImage: TempoImage) : Parcelable {

    class BannerCreator : Parcelable.Creator<WalmartGenericCashRewardBanner> {
        override fun createFromParcel(parcel: Parcel) : WalmartGenericCashRewardBanner = WalmartGenericCashRewardBanner(parcel)

        override fun newArray(size: Int) : Array<WalmartGenericCashRewardBanner?> = arrayOfNulls(size)
    }

    /**
     * Empty instance with blank strings, empty lists and TempoImage() for every image.
     */
    constructor() : this("", TempoImage(), "", "", "", emptyList(), "", "", emptyList(), TempoImage(), TempoImage(), TempoImage(), TempoImage(), TempoImage(), TempoImage())

    /**
     * The `!!` on each string read does not fire for data from writeToParcel, because every string
     * property is non-null. It throws only on a parcel laid out differently. The button list uses
     * parcelableCreator, which finds the CREATOR of CashbackCtaButton from its type.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, TempoImage.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, readList(parcel, WalmartGenericCashRewardsBreakdown.CREATOR), parcel.readString()!!, parcel.readString()!!, readList(parcel, parcelableCreator<CashbackCtaButton>()), TempoImage.CREATOR.createFromParcel(parcel), TempoImage.CREATOR.createFromParcel(parcel), TempoImage.CREATOR.createFromParcel(parcel), TempoImage.CREATOR.createFromParcel(parcel), TempoImage.CREATOR.createFromParcel(parcel), TempoImage.CREATOR.createFromParcel(parcel))

    override fun describeContents() : Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(cardTitle)
        cardInfoIcon.writeToParcel(parcel, i)
        parcel.writeString(cardInfoIconContentDescription)
        parcel.writeString(titleDrawableLeft)
        parcel.writeString(amountFallbackPlaceholder)
        // The count comes first so readList knows how many items follow; an empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(rewardsBreakdown.size)
        for (item in rewardsBreakdown) {
            item.writeToParcel(parcel, i)
        }
        parcel.writeString(memberCardBackGroundColor)
        parcel.writeString(nonMemberCardBackGroundColor)
        parcel.writeInt(ctaButton.size)
        for (item in ctaButton) {
            item.writeToParcel(parcel, i)
        }
        // Six background images follow, member set first and then non-member, each in top-left,
        // top-right, bottom-right order, matching the constructor's last six reads.
        memberCardBackgroundTopLeftImage.writeToParcel(parcel, i)
        memberCardBackgroundTopRightImage.writeToParcel(parcel, i)
        memberCardBackgroundBottomRightImage.writeToParcel(parcel, i)
        nonMemberCardBackgroundTopLeftImage.writeToParcel(parcel, i)
        nonMemberCardBackgroundTopRightImage.writeToParcel(parcel, i)
        nonMemberCardBackgroundBottomRightImage.writeToParcel(parcel, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalmartGenericCashRewardBanner> = BannerCreator()

        // Reads a count followed by that many items, without per-item presence flags.
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T> {
            // A negative count can only come from a misaligned parcel, and it makes the ArrayList
            // constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (index in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }
    }
}
