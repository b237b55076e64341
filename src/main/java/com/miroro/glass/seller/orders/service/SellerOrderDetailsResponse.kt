package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every part is optional. Each nullable field is written with a 1/0 presence flag so that null
 * survives the round trip.
 */
data class SellerOrderDetailsResponse(
    val orderDetails: OrderDetails?,
    val customerDetails: CustomerDetails?,
    val priceDetails: PriceDetails?,
    val poLines: List<PoLineItem>?,
    val poGroups: List<PoGroupItem>?
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must mirror createFromParcel: orderDetails, customerDetails, priceDetails,
     * poLines, poGroups.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        if (orderDetails == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            orderDetails.writeToParcel(p0, p1)
        }
        if (customerDetails == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            customerDetails.writeToParcel(p0, p1)
        }

        if (priceDetails == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            priceDetails.writeToParcel(p0, p1)
        }
        // A null list writes only a 0 flag. A present list writes 1, then its size, then its
        // items, so an empty list writes 1, 0 and stays distinct from null.
        if (poLines == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(poLines.size)
            for (poLine in poLines) {
                poLine.writeToParcel(p0, p1)
            }
        }
        if (poGroups == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(poGroups.size)
            for (poGroup in poGroups) {
                poGroup.writeToParcel(p0, p1)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SellerOrderDetailsResponse> {
        override fun createFromParcel(p0: Parcel): SellerOrderDetailsResponse {
            val orderDetails =
                if (p0.readInt() != 0) parcelableCreator<OrderDetails>().createFromParcel(p0) else null
            val customerDetails =
                if (p0.readInt() != 0) parcelableCreator<CustomerDetails>().createFromParcel(p0) else null
            val priceDetails =
                if (p0.readInt() != 0) PriceDetails.CREATOR.createFromParcel(p0) else null
            // Reads the flag first, then the size, then that many items, exactly as written.
            val poLines = if (p0.readInt() != 0) {
                p0.readInt().let { size ->
                    ArrayList<PoLineItem>(size).apply {
                        for (i in 0 until size) {
                            add(PoLineItem.CREATOR.createFromParcel(p0))
                        }
                    }
                }
            } else {
                null
            }
            val poGroups = if (p0.readInt() != 0) {
                p0.readInt().let { size ->
                    ArrayList<PoGroupItem>(size).apply {
                        for (i in 0 until size) {
                            add(PoGroupItem.CREATOR.createFromParcel(p0))
                        }
                    }
                }
            } else {
                null
            }
            return SellerOrderDetailsResponse(
                orderDetails,
                customerDetails,
                priceDetails,
                poLines,
                poGroups
            )
        }

        override fun newArray(p0: Int): Array<SellerOrderDetailsResponse?> {
            return arrayOfNulls<SellerOrderDetailsResponse>(p0)
        }
    }

    /**
     * Builds an instance with every part null, which parcels as five 0 flags.
     */
    constructor() : this (null, null, null, null, null)
}
