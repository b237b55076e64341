/*
 * Wraps one gift card limit amount as a value object that can be sent through an Android Parcel.
 * The parcel holds only that one double, written by writeToParcel and read back by CREATOR, so
 * both sides must change together.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

class ItemPolicyGiftCardLimit(val amount: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemPolicyGiftCardLimit) {
            return false
        }

        // Double.compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode, so equal limits always hash alike.
        if (amount.compareTo(other.amount) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemPolicyGiftCardLimit(amount=$amount)"
    }

    companion object CREATOR : Parcelable.Creator<ItemPolicyGiftCardLimit> {
        override fun createFromParcel(parcel: Parcel): ItemPolicyGiftCardLimit {
            return ItemPolicyGiftCardLimit(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ItemPolicyGiftCardLimit?> {
            return arrayOfNulls(size)
        }
    }
}
