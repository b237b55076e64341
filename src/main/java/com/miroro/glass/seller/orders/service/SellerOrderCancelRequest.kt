package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

/**
 * Round-trips poNumber and each line through PoLineItem's own parceling.
 */
data class SellerOrderCancelRequest constructor(val poNumber: String, val poLines: List<PoLineItem>) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<SellerOrderCancelRequest> {
        override fun createFromParcel(p0: Parcel): SellerOrderCancelRequest {
            // A count precedes the lines, and an empty list writes 0 and reads back empty. A null
            // poNumber in the parcel throws here.
            return SellerOrderCancelRequest(p0.readString()!!, p0.readInt().let { size ->
                ArrayList<PoLineItem>(size).apply {
                    for (i in 0 until size) {
                        add(PoLineItem.CREATOR.createFromParcel(p0))
                    }
                }
            })
        }

        override fun newArray(p0: Int): Array<SellerOrderCancelRequest?> {
            return arrayOfNulls<SellerOrderCancelRequest>(p0)
        }
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(poNumber)
        p0.writeInt(poLines.size)
        for (poLine in poLines) {
            poLine.writeToParcel(p0, p1)
        }
    }

    override fun describeContents(): Int = 0
}
