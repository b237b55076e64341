/*
 * Describes one item's return terms for a seller as a parcelable ReturnPolicyDetailsConfig.
 * writeToParcel lays out the seller, the flags and the optional parts in a fixed order, and the
 * nested creator reads them back in exactly that order. Each optional value is preceded by a
 * presence int of 1 or 0.
 */
package com.miroro.glass.marketplace.api.returnpolicy

import android.os.Parcel
import android.os.Parcelable

data class ItemNestedReturnPolicyConfig(
    val seller: VeldaTia,
    val isReturnable: Boolean,
    val isFreeReturns: Boolean?,
    val returnWindow: ReturnWindow?,
    val returnPolicyText: String?,
    val returnPolicyCondition: String?,
    val isCustomCakeReturnPolicy: Boolean
) : ReturnPolicyDetailsConfig {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The seller is written inline rather than with writeParcelable, so no class name precedes
        // it and the reader must call VeldaTia.CREATOR directly.
        seller.writeToParcel(parcel, flags)
        parcel.writeInt((if (isReturnable) 1 else 0))
        // A null isFreeReturns writes just 0, while a value writes 1 and then its flag, so false
        // becomes 1, 0 and two ints cover all three states.
        isFreeReturns?.let {
            parcel.writeInt(1)
            parcel.writeInt((if (it) 1 else 0))
        } ?: parcel.writeInt(0)

        // A present window is written as 1, then its int value and its unit string; an absent
        // window is a single 0.
        returnWindow?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(returnPolicyText)
        parcel.writeString(returnPolicyCondition)
        parcel.writeInt((if (isCustomCakeReturnPolicy) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemNestedReturnPolicyConfig> = ItemNestedReturnPolicyConfigCreator()
    }

    class ItemNestedReturnPolicyConfigCreator : Parcelable.Creator<ItemNestedReturnPolicyConfig> {
        override fun createFromParcel(parcel: Parcel) = ItemNestedReturnPolicyConfig(
            seller = VeldaTia.CREATOR.createFromParcel(parcel),
            isReturnable = parcel.readInt() != 0,
            isFreeReturns = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            returnWindow = if (parcel.readInt() != 0) {
                ReturnWindow.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            returnPolicyText = parcel.readString(),
            returnPolicyCondition = parcel.readString(),
            isCustomCakeReturnPolicy = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemNestedReturnPolicyConfig>(size)
    }
}
