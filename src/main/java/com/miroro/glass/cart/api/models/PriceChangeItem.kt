/*
 * Parcels a single line item id as one string. createFromParcel reads that string back and asserts
 * it is non-null, matching the non-null lineItemId property.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class PriceChangeItem(
    val lineItemId: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(lineItemId)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceChangeItem> {
        override fun createFromParcel(parcel: Parcel): PriceChangeItem = with(parcel) {
            PriceChangeItem(
                lineItemId = readString()!!
            )
        }

        override fun newArray(size: Int): Array<PriceChangeItem?> {
            return arrayOfNulls(size)
        }
    }
}
