/*
 * Holds a sku and a list of Node entries, parcelled as the sku, the node count, and then each Node
 * in turn. There is no Parcel constructor: CREATOR reads the fields itself and passes them back in
 * constructor order, nodes before sku.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class Inventory(
    val nodes: List<Node>,
    val sku: String
) : Parcelable {

    // sku comes first in the text form and the hash, unlike the constructor order
    override fun hashCode(): Int {
        return sku.hashCode() * 31 + nodes.hashCode()
    }

    override fun toString(): String {
        return "Inventory(sku=$sku, nodes=$nodes)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeInt(nodes.size)
        nodes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Inventory> {
        override fun createFromParcel(parcel: Parcel): Inventory {
            val sku = parcel.readString() ?: ""
            val size = parcel.readInt()
            // The list is never null; a parcel with count 0 yields an empty list.
            val nodes = ArrayList<Node>(size)
            repeat(size) { nodes.add(Node.CREATOR.createFromParcel(parcel)) }
            return Inventory(nodes, sku)
        }

        override fun newArray(size: Int): Array<Inventory?> {
            return arrayOfNulls(size)
        }
    }
}
