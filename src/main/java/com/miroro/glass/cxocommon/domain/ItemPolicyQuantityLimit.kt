/*
 * Pairs a quantity-limit category with an allowed quantity and carries both across a Parcel. The
 * category goes into the parcel as its enum constant name, followed by the quantity.
 * createFromParcel reverses this with valueOf, so the reader needs the same set of constant names
 * as the writer.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.QuantityLimitCategory

import android.os.Parcel
import android.os.Parcelable

class ItemPolicyQuantityLimit(
    val quantityLimitCategory: QuantityLimitCategory,
    val allowedQuantity: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because the name is stored rather than the ordinal, reordering the enum's constants does
        // not change what is read back, but renaming a constant does.
        parcel.writeString(quantityLimitCategory.name)
        parcel.writeDouble(allowedQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemPolicyQuantityLimit) {
            return false
        }

        if (quantityLimitCategory != other.quantityLimitCategory) return false
        // Example: allowedQuantity 0.0 and -0.0 give a nonzero compareTo, so two limits that
        // differ only in that sign are not equal.
        if (allowedQuantity.compareTo(other.allowedQuantity) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = quantityLimitCategory.hashCode()
        result = 31 * result + allowedQuantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemPolicyQuantityLimit(quantityLimitCategory=$quantityLimitCategory, allowedQuantity=$allowedQuantity)"
    }

    companion object CREATOR : Parcelable.Creator<ItemPolicyQuantityLimit> {
        override fun createFromParcel(parcel: Parcel): ItemPolicyQuantityLimit {
            // valueOf throws IllegalArgumentException if the stored name matches no constant, and
            // !! throws if a null string is read.
            return ItemPolicyQuantityLimit(
                QuantityLimitCategory.valueOf(parcel.readString()!!),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ItemPolicyQuantityLimit?> {
            return arrayOfNulls(size)
        }
    }
}
