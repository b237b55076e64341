/*
 * Carries a ship node, its shipNodeName and three optional QtyInfo quantities: input, available to
 * sell and reserved. The parcel layout is the two strings, then for each quantity a 0 or 1 flag
 * followed, when the flag is 1, by the QtyInfo body. The Parcel constructor must read them back in
 * that exact order.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class NodesModalInfo(
    val shipNode: String, val shipNodeName: String,
    val inputQty: QtyInfo?, val availToSellQty: QtyInfo?, val reservedQty: QtyInfo?
) : Parcelable{

    /**
     * Null strings read back as empty, which keeps both name fields non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        if (parcel.readInt() == 0) null else QtyInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else QtyInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else QtyInfo.CREATOR.createFromParcel(parcel)
    )

    constructor() : this("", "", null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shipNode)
        parcel.writeString(shipNodeName)
        // For example, with only reservedQty set, the parcel holds flags 0 and 0, then flag 1 and
        // that QtyInfo's unit and amount.
        writeQty(parcel, inputQty, flags)
        writeQty(parcel, availToSellQty, flags)
        writeQty(parcel, reservedQty, flags)
    }

    // presence flag followed by the value, if any
    private fun writeQty(parcel: Parcel, qty: QtyInfo?, flags: Int) {
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            qty.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodesModalInfo> {
        override fun createFromParcel(parcel: Parcel): NodesModalInfo {
            return NodesModalInfo(parcel)
        }

        override fun newArray(size: Int): Array<NodesModalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
