/*
 * Wraps one DistributorCore and parcels it by handing both directions to that class. Its parcel
 * layout is therefore exactly DistributorCore's two strings, with no flag or header of its own.
 */
package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class FulfillmentCenter(val distributorCore: DistributorCore) : Parcelable {
    /**
     * Reads the fields directly with DistributorCore's Parcel constructor, which matches the
     * unprefixed write below.
     */
    constructor(parcel: Parcel) : this(
        distributorCore = DistributorCore(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        distributorCore.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentCenter> {
        override fun createFromParcel(parcel: Parcel): FulfillmentCenter {
            return FulfillmentCenter(parcel)
        }

        override fun newArray(size: Int): Array<FulfillmentCenter?> {
            return arrayOfNulls(size)
        }
    }
}
