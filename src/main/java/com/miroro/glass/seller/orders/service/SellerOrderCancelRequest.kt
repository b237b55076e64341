/*
 * Sends a purchase order number with its line items through a Parcel as a cancel request. The
 * writer puts the number first, then the line count, then each PoLineItem, and the reader consumes
 * them in that same order.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

data class SellerOrderCancelRequest constructor(val poNumber: String, val poLines: List<PoLineItem>) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<SellerOrderCancelRequest> {
        override fun createFromParcel(parcel: Parcel): SellerOrderCancelRequest {
            // poNumber is non-null, so a missing string makes the !! throw. The int that follows
            // sets how many PoLineItem records are read.
            return SellerOrderCancelRequest(parcel.readString()!!, parcel.readInt().let { size ->
                ArrayList<PoLineItem>(size).apply {
                    for (i in 0 until size) {
                        add(PoLineItem.CREATOR.createFromParcel(parcel))
                    }
                }
            })
        }

        override fun newArray(size: Int): Array<SellerOrderCancelRequest?> {
            return arrayOfNulls<SellerOrderCancelRequest>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poNumber)
        parcel.writeInt(poLines.size)
        for (poLine in poLines) {
            poLine.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0
}
