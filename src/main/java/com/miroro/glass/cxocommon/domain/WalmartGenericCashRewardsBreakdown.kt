/*
 * Holds one reward row (type, title and image) and writes it to a Parcel as two strings followed
 * by the image written inline. The Parcel constructor reads them back in that same order, and the
 * banner's list reader relies on this when it calls this CREATOR once per counted item.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class WalmartGenericCashRewardsBreakdown(val rewardType: String, val rewardTitle: String, val rewardImage: TempoImage) : Parcelable {

    class BreakdownCreator : Parcelable.Creator<WalmartGenericCashRewardsBreakdown> {
        override fun createFromParcel(parcel: Parcel): WalmartGenericCashRewardsBreakdown = WalmartGenericCashRewardsBreakdown(parcel)

        override fun newArray(size: Int): Array<WalmartGenericCashRewardsBreakdown?> = arrayOfNulls(size)
    }

    /**
     * Empty instance: blank strings and TempoImage().
     */
    constructor() : this("", "", TempoImage())

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, TempoImage.CREATOR.createFromParcel(parcel))

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(rewardType)
        parcel.writeString(rewardTitle)
        rewardImage.writeToParcel(parcel, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalmartGenericCashRewardsBreakdown> = BreakdownCreator()
    }
}
