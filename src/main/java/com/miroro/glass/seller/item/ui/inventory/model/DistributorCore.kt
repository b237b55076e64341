/*
 * Holds a distributor's id and name and flattens them into an Android Parcel as two strings, id
 * first. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class DistributorCore(val distributorId: String, val distributorName: String): Parcelable {
    /**
     * A null string read from the parcel becomes an empty one, so both fields stay non-null even
     * though the Parcel layout itself allows nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    constructor() : this("", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distributorId)
        parcel.writeString(distributorName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistributorCore> {
        override fun createFromParcel(parcel: Parcel): DistributorCore {
            return DistributorCore(parcel)
        }

        override fun newArray(size: Int): Array<DistributorCore?> {
            return arrayOfNulls(size)
        }
    }
}
