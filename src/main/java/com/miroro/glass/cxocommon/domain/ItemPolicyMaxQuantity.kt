/*
 * Holds the allowed quantity for one offer id as a value object that travels through a Parcel.
 * writeToParcel writes offerId and then allowedQuantity, and createFromParcel reads them back in
 * that same order. equals and hashCode both use the two fields, so instances work as map keys or
 * set members.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

class ItemPolicyMaxQuantity(val offerId: String, val allowedQuantity: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeDouble(allowedQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemPolicyMaxQuantity) {
            return false
        }

        if (offerId != other.offerId) return false
        // compareTo is used rather than == so that two NaN quantities count as equal, in line with
        // hashCode.
        if (allowedQuantity.compareTo(other.allowedQuantity) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + allowedQuantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemPolicyMaxQuantity(offerId=$offerId, allowedQuantity=$allowedQuantity)"
    }

    companion object CREATOR : Parcelable.Creator<ItemPolicyMaxQuantity> {
        override fun createFromParcel(parcel: Parcel): ItemPolicyMaxQuantity {
            // The !! throws NullPointerException if a null string is read where offerId was
            // expected, because offerId cannot be null.
            return ItemPolicyMaxQuantity(parcel.readString()!!, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ItemPolicyMaxQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
