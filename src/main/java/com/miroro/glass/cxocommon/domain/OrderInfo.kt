/*
 * Holds an order's status, contact number, balances, rewards and cash-back data, and flattens it
 * into an Android Parcel. writeToParcel and the Parcel constructor must walk the fields in the
 * same sequence, because a Parcel carries no field names. Each nullable number, boolean, Price or
 * list is preceded by an int flag, 0 for null and 1 for present, while strings are written bare.
 * Enums travel as their names, and nested Price, RewardPromotions and CashBackDetails values write
 * themselves into the same parcel for their creators to read back.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import fulfillment.MobileType
import fulfillment.OrderStatus

data class OrderInfo(
        val id: String?,
        val orderVersion: Int?,
        val status: OrderStatus,
        val mobileNumber: String?,
        val mobileNumberIsoCountryCode: String?,
        val mobileType: MobileType,
        val smsAccountPreferenceSaved: Boolean?,
        val isAuthDeferred: Boolean?,
        val ebtFoodBalance: Price?,
        val ebtCashBalance: Price?,
        val estimatedRewards: Price?,
        val strikeOutRewards: Price?,
        val promotions: List<RewardPromotions>?,
        val barcode: String?,
        val rewardsDisplayText: String?,
        val cashBackDetails: List<CashBackDetails>?
) : Parcelable {
    /**
     * Empty default: both enums UNKNOWN, false for both booleans, an empty rewards text and every
     * other field null.
     */
    constructor() : this(
        id = null,
        orderVersion = null,
        status = OrderStatus.UNKNOWN,
        mobileNumber = null,
        mobileNumberIsoCountryCode = null,
        mobileType = MobileType.UNKNOWN,
        smsAccountPreferenceSaved = false,
        isAuthDeferred = false,
        ebtFoodBalance = null,
        ebtCashBalance = null,
        estimatedRewards = null,
        strikeOutRewards = null,
        promotions = null,
        barcode = null,
        rewardsDisplayText = "",
        cashBackDetails = null
    )

    /**
     * Each if (parcel.readInt() == 0) reads the presence flag first, and only a 1 makes it read
     * the value that follows. OrderStatus and MobileType names go through valueOf, which throws
     * IllegalArgumentException on a name the enum lacks. A null name fails the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        OrderStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        MobileType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The count written after the flag sets how many RewardPromotions follow; reading a
            // different number would shift every later field.
            val size = parcel.readInt()
            val list = ArrayList<RewardPromotions>(size)
            for (i in 0 until size) {
                // parcelableCreator from kotlinx.parcelize gets the RewardPromotions creator,
                // which consumes the bytes each promotion wrote.
                list.add(parcelableCreator<RewardPromotions>().createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<CashBackDetails>(size)
            for (i in 0 until size) {
                list.add(parcelableCreator<CashBackDetails>().createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // orderVersion = 3 writes 1 and then 3. Null writes only 0, so the reader sees flag 0 and
        // takes no second int.
        if (orderVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderVersion)
        }
        // Written as the enum name, which the Parcel constructor turns back into the constant with
        // valueOf.
        parcel.writeString(status.name)
        parcel.writeString(mobileNumber)
        parcel.writeString(mobileNumberIsoCountryCode)
        parcel.writeString(mobileType.name)
        if (smsAccountPreferenceSaved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null boolean takes two ints: the presence flag, then 1 for true or 0 for
            // false. The reader maps any nonzero second int to true.
            parcel.writeInt(if (smsAccountPreferenceSaved) 1 else 0)
        }
        if (isAuthDeferred == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAuthDeferred) 1 else 0)
        }
        if (ebtFoodBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ebtFoodBalance.writeToParcel(parcel, flags)
        }
        if (ebtCashBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ebtCashBalance.writeToParcel(parcel, flags)
        }
        if (estimatedRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            estimatedRewards.writeToParcel(parcel, flags)
        }
        if (strikeOutRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            strikeOutRewards.writeToParcel(parcel, flags)
        }
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read; an empty
            // list writes 1 and then 0.
            parcel.writeInt(promotions.size)
            for (promotion in promotions) {
                promotion.writeToParcel(parcel, flags)
            }
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(barcode)
        parcel.writeString(rewardsDisplayText)
        if (cashBackDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cashBackDetails.size)
            for (details in cashBackDetails) {
                details.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
