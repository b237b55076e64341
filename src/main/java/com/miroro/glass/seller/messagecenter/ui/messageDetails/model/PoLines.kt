/*
 * Pairs product details and shipping info for one purchase order line and serializes both into a
 * Parcel. Each nested part is written as an int flag followed, when present, by its single string,
 * and the CREATOR reads the two flags in that same order before handing the parcel to the nested
 * creators.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class PoLines(
    val prodDetails: ProdDetails? = null,
    val shipInfo: ShipInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (prodDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Only sku is written, matching ProdDetails.createFromParcel reading one string.
                writeString(prodDetails.sku)
            }

            if (shipInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(shipInfo.trackInfo)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<PoLines> {
        override fun createFromParcel(parcel: Parcel): PoLines {
            // The prodDetails flag and payload are consumed before the shipInfo flag; swapping the
            // two reads would misalign every later value.
            return PoLines(
                prodDetails = if (parcel.readInt() == 0) null else ProdDetails.CREATOR.createFromParcel(parcel),
                shipInfo = if (parcel.readInt() == 0) null else ShipInfo.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<PoLines?> = arrayOfNulls(size)
    }
}
