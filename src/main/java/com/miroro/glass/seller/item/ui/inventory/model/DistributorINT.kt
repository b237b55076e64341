/*
 * Carries a distributor's id, node type, name and active flag through a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order: id, node type, name, then active.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class DistributorINT(
    val distributorId: String?,
    val nodeType: String?,
    val distributorName: String?,
    val active: Boolean
) : Parcelable {
    /**
     * The strings stay nullable here, so a null written by writeToParcel comes back as null rather
     * than as an empty string.
     */
    constructor(parcel: Parcel) : this(
        distributorId = parcel.readString(),
        nodeType = parcel.readString(),
        distributorName = parcel.readString(),
        active = (parcel.readInt() != 0)
    )

    constructor() : this("", "", "", false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distributorId)
        parcel.writeString(nodeType)
        parcel.writeString(distributorName)
        // The Boolean travels as an Int: true is written as 1, and on reading any nonzero value
        // becomes true.
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistributorINT> {
        override fun createFromParcel(parcel: Parcel): DistributorINT {
            return DistributorINT(parcel)
        }

        override fun newArray(size: Int): Array<DistributorINT?> {
            return arrayOfNulls(size)
        }
    }
}
