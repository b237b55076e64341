/*
 * Records, for one offer id, the quantity that was requested and the quantity it was adjusted to.
 * The parcel layout is offerId, requestedQuantity, adjustedQuantity, which is not the
 * constructor's parameter order. For that reason createFromParcel reads into locals before calling
 * the constructor. equals and hashCode cover all three fields, with the doubles compared through
 * compareTo.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

class ItemQuantityAdjusted(
    val requestedQuantity: Double,
    val adjustedQuantity: Double,
    val offerId: String
) : Parcelable {

    /**
     * Gives zero for both quantities and an empty offer id.
     */
    constructor() : this(0.0, 0.0, "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeDouble(requestedQuantity)
        parcel.writeDouble(adjustedQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemQuantityAdjusted) {
            return false
        }

        if (offerId != other.offerId) return false
        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with Double.hashCode.
        if (requestedQuantity.compareTo(other.requestedQuantity) != 0) return false
        if (adjustedQuantity.compareTo(other.adjustedQuantity) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + requestedQuantity.hashCode()
        result = 31 * result + adjustedQuantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemQuantityAdjusted(offerId=$offerId, requestedQuantity=$requestedQuantity, adjustedQuantity=$adjustedQuantity)"
    }

    companion object CREATOR : Parcelable.Creator<ItemQuantityAdjusted> {
        override fun createFromParcel(parcel: Parcel): ItemQuantityAdjusted {
            // Parcel order is offerId, requestedQuantity, adjustedQuantity
            val offerId = parcel.readString()!!
            // Both quantities are doubles, so reading them in the wrong order would raise no
            // error. It would only swap the requested and adjusted values.
            val requestedQuantity = parcel.readDouble()
            val adjustedQuantity = parcel.readDouble()
            return ItemQuantityAdjusted(requestedQuantity, adjustedQuantity, offerId)
        }

        override fun newArray(size: Int): Array<ItemQuantityAdjusted?> {
            return arrayOfNulls(size)
        }
    }
}
