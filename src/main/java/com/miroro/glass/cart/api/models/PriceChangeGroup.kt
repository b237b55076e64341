/*
 * Parcels a group of price-changed line items together with their PriceChangeIndicator. Only each
 * item's lineItemId is written, after the item count, and the indicator goes last as its enum
 * name.
 */
package com.miroro.glass.cart.api.models

import cxo.fulfillment.PriceChangeIndicator

import android.os.Parcel
import android.os.Parcelable

data class PriceChangeGroup(
    val items: List<PriceChangeItem>,
    val priceChangeIndicator: PriceChangeIndicator
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(items.size)
            for (item in items) {
                writeString(item.lineItemId)
            }
            writeString(priceChangeIndicator.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceChangeGroup> {
        override fun createFromParcel(parcel: Parcel): PriceChangeGroup = with(parcel) {
            val items = mutableListOf<PriceChangeItem>()
            // readInt() is evaluated once to build the range, so for two items the parcel holds 2,
            // then two ids, then the indicator name.
            for (i in 0 until readInt()) {
                items.add(PriceChangeItem(readString()!!))
            }

            // valueOf throws IllegalArgumentException if the stored name is not a
            // PriceChangeIndicator constant.
            PriceChangeGroup(
                items = items,
                priceChangeIndicator = PriceChangeIndicator.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PriceChangeGroup?> {
            return arrayOfNulls(size)
        }
    }
}
