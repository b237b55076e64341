/*
 * Carries a cart's item count, store id and cart id across Android Parcels. It overrides the
 * generated hashCode and toString so that they follow the same field order the parcel uses.
 */
package com.miroro.glass.fendemex.api.model

import android.os.Parcel
import android.os.Parcelable

data class FendeMexActiveCartDetails(
    val itemCount: Int,
    val storeId: Int,
    val cartId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    // hashCode and toString follow the order itemCount, cartId, storeId
    override fun hashCode(): Int {
        var result = itemCount.hashCode()
        result = result * 31 + cartId.hashCode()
        result = result * 31 + storeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "FendeMexActiveCartDetails(itemCount=$itemCount, cartId=$cartId, storeId=$storeId)"
    }

    /**
     * This write order is the contract that createFromParcel depends on. Reordering only one side
     * would misread the string and shift the two ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemCount)
        dest.writeString(cartId)
        dest.writeInt(storeId)
    }

    companion object CREATOR : Parcelable.Creator<FendeMexActiveCartDetails> {
        /**
         * Reads the fields in the order they were written (itemCount, cartId, storeId), then
         * passes them in constructor order. A null cartId makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): FendeMexActiveCartDetails {
            val itemCount = parcel.readInt()
            val cartId = parcel.readString()!!
            val storeId = parcel.readInt()
            return FendeMexActiveCartDetails(itemCount, storeId, cartId)
        }

        override fun newArray(size: Int): Array<FendeMexActiveCartDetails?> {
            return arrayOfNulls(size)
        }
    }
}
