/*
 * Describes one ship node with three optional QtyInfo quantities: input, available to sell and
 * reserved. writeToParcel puts the ship node first, then writes each quantity through writeQty as
 * a 0 or 1 flag plus the QtyInfo body. The Parcel constructor reads them in that same order, so an
 * absent quantity costs only one Int.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class NodesInfo (val shipNode: String, val inputQty: QtyInfo?, val availToSellQty: QtyInfo?, val reservedQty: QtyInfo?): Parcelable {

    /**
     * Each flag is read before its body. With flag 0 no QtyInfo data follows, so the next readInt
     * is already the following quantity's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        if (parcel.readInt() == 0) null else QtyInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else QtyInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else QtyInfo.CREATOR.createFromParcel(parcel)
    )

    constructor() : this("", null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shipNode)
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

    companion object CREATOR : Parcelable.Creator<NodesInfo> {
        override fun createFromParcel(parcel: Parcel): NodesInfo {
            return NodesInfo(parcel)
        }

        override fun newArray(size: Int): Array<NodesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
