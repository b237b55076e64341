/*
 * Identifies a line item together with its new quantity and an optional offer, with value equality
 * and Parcel support written by hand. The parcel order is lineItemId, updatedQuantity, offerId,
 * which differs from the constructor order, and createFromParcel reads the values back in that
 * same sequence using named arguments.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

class AffirmItem constructor(val updatedQuantity: Double, val lineItemId: String, val offerId: String?) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AffirmItem) return false

        if (lineItemId != other.lineItemId) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the Double.hashCode used in hashCode.
        if (java.lang.Double.compare(updatedQuantity, other.updatedQuantity) != 0) return false
        if (offerId != other.offerId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lineItemId.hashCode()
        result = 31 * result + updatedQuantity.hashCode()
        result = 31 * result + (offerId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AffirmItem(lineItemId=$lineItemId, updatedQuantity=$updatedQuantity, offerId=$offerId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lineItemId)
        dest.writeDouble(updatedQuantity)
        // A null offerId is written as null and readString returns it as null.
        dest.writeString(offerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AffirmItem> {
            override fun createFromParcel(parcel: Parcel): AffirmItem =
                AffirmItem(
                    lineItemId = parcel.readString()!!,
                    updatedQuantity = parcel.readDouble(),
                    offerId = parcel.readString()
                )

            override fun newArray(size: Int): Array<AffirmItem?> = arrayOfNulls(size)
        }
    }
}
