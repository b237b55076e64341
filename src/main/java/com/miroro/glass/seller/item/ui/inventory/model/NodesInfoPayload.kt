/*
 * Wraps an optional DistributorINT and parcels it behind a 0 or 1 presence flag. With flag 1, the
 * DistributorINT fields follow directly and are read by its Parcel constructor rather than through
 * CREATOR.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class NodesInfoPayload(val distributorCore: DistributorINT?) : Parcelable {

    /**
     * Flag 0 yields a null distributorCore, the same state the no-argument constructor builds.
     */
    constructor(parcel: Parcel) : this(
       distributorCore = if (parcel.readInt() == 0) {
           null
       } else {
           DistributorINT(parcel)
       }
    )

    constructor() : this(null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (distributorCore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
           distributorCore.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodesInfoPayload> {
        override fun createFromParcel(parcel: Parcel): NodesInfoPayload {
            return NodesInfoPayload(parcel)
        }

        override fun newArray(size: Int): Array<NodesInfoPayload?> {
            return arrayOfNulls(size)
        }
    }
}
