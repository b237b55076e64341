/*
 * Holds a ship node and its status as two strings, written and read back in that order. A null
 * read turns into an empty string, so the data class fields stay non-null.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class Node(val shipNode: String, val status: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        shipNode = parcel.readString() ?: "",
        status = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shipNode)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Node> {
        override fun createFromParcel(parcel: Parcel): Node {
            return Node(parcel)
        }

        override fun newArray(size: Int): Array<Node?> {
            return arrayOfNulls(size)
        }
    }
}
