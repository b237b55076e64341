/*
 * Describes a reward: a message, two optional prices, a subtype and optional promotions. Moshi
 * parses it from JSON through RewardsDetailsJsonAdapter, which falls back to the default values
 * declared here for missing keys. It also moves through an Android Parcel by hand. The parcel
 * holds displayMsg, then flagged totalCashBack, flagged strikeOut, the subType name, and flagged
 * promotions written as a count followed by each element. createFromParcel passes positional
 * arguments, so their order must match both the constructor and writeToParcel.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.RewardSubType
import java.util.ArrayList

/**
 * generateAdapter = true makes Moshi use RewardsDetailsJsonAdapter for this class instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class RewardsDetails(
    val displayMsg: String? = "",
    val totalCashBack: Price? = null,
    val strikeOut: Price? = null,
    val subType: RewardSubType = RewardSubType.UNKNOWN,
    val promotions: List<RewardPromotions>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsDetails> = RewardsDetailsCreator()
    }

    class RewardsDetailsCreator : Parcelable.Creator<RewardsDetails> {
        override fun createFromParcel(parcel: Parcel): RewardsDetails {
            // Arguments are positional in constructor order. subType is rebuilt with valueOf from
            // the written name, so a name that matches no RewardSubType constant throws
            // IllegalArgumentException.
            return RewardsDetails(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                RewardSubType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Element count followed by each promotion written in place
                    val size = parcel.readInt()
                    // The count presizes the list; a negative count read from a corrupt parcel
                    // makes the ArrayList constructor throw IllegalArgumentException.
                    val list = ArrayList<RewardPromotions>(size)
                    for (index in 0 until size) {
                        // parcelableCreator finds the CREATOR of RewardPromotions, and it does
                        // this lookup again on every iteration.
                        list.add(parcelableCreator<RewardPromotions>().createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<RewardsDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayMsg)
        if (totalCashBack == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalCashBack.writeToParcel(dest, flags)
        }
        if (strikeOut == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            strikeOut.writeToParcel(dest, flags)
        }
        // The enum is written by name rather than ordinal, so reordering RewardSubType constants
        // keeps parcels readable, but renaming one does not.
        dest.writeString(subType.name)
        if (promotions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list writes flag 1 and count 0, so after a round trip it stays an empty
            // list and is not confused with null.
            dest.writeInt(promotions.size)
            for (promotion in promotions) {
                promotion.writeToParcel(dest, flags)
            }
        }
    }
}
