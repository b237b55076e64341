/*
 * Pairs a sku with an optional list of NodesInfo entries. It parcels them as the sku, a presence
 * flag, and, when the list exists, its size followed by each entry written by NodesInfo. A null
 * list and an empty list stay distinct: null writes flag 0, while an empty list writes 1 and then
 * 0.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class Inventories (val sku: String, val nodes: List<NodesInfo>?): Parcelable{

    constructor(parcel: Parcel) : this(
        sku = parcel.readString() ?: "",
        nodes = if (parcel.readInt() == 0) {
            null
        } else {
            // The count read here sizes the list, and exactly that many NodesInfo entries are read
            // next; for example, flag 1 followed by count 2 yields two entries.
            val size = parcel.readInt()
            ArrayList<NodesInfo>(size).apply {
                repeat(size) { add(NodesInfo.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    constructor() : this("", emptyList<NodesInfo>())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        if (nodes == null) {
            parcel.writeInt(0)
        } else {
            // presence flag, then the element count
            parcel.writeInt(1)
            parcel.writeInt(nodes.size)
            nodes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Inventories> {
        override fun createFromParcel(parcel: Parcel): Inventories {
            return Inventories(parcel)
        }

        override fun newArray(size: Int): Array<Inventories?> {
            return arrayOfNulls(size)
        }
    }
}
