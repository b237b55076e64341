/*
 * Carries a SKU number, item id, item name and a flag between Android components as a Parcelable.
 * writeToParcel and createFromParcel must use the same order, three strings and then one int, or
 * values land in the wrong fields.
 */
package com.miroro.glass.seller.item.model

import android.os.Parcel
import android.os.Parcelable

data class SellerItemEditInventoryActivityAttributes(
    val skuNumber: String?,
    val itemId: String?,
    val itemName: String?,
    val isWfsEnabled: Boolean
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(skuNumber)
        dest.writeString(itemId)
        dest.writeString(itemName)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if(isWfsEnabled) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<SellerItemEditInventoryActivityAttributes>{

        override fun createFromParcel(parcel: Parcel): SellerItemEditInventoryActivityAttributes {
            return SellerItemEditInventoryActivityAttributes(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<out SellerItemEditInventoryActivityAttributes?> {
            return arrayOfNulls(size)
        }

    }
}
