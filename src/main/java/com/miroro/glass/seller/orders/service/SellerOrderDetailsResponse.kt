/*
 * Bundles the order, customer, price and line data of one seller order so it can pass through an
 * Android Parcel. Every field may be null, so writeToParcel puts a 0/1 marker before each one, and
 * createFromParcel reads that marker before deciding whether to decode the value. The two lists
 * also write a size int after the marker, followed by their items. Read order must match write
 * order exactly, because the Parcel carries no field names.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, flags)
        }
        if (customerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerDetails.writeToParcel(parcel, flags)
        }

        if (priceDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceDetails.writeToParcel(parcel, flags)
        }
        // A null list and an empty list look different in the Parcel. A null list writes only 0,
        // while an empty list writes 1 and then size 0, and each comes back as it went in.
        if (poLines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(poLines.size)
            for (poLine in poLines) {
                poLine.writeToParcel(parcel, flags)
            }
        }
        if (poGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(poGroups.size)
            for (poGroup in poGroups) {
                poGroup.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SellerOrderDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): SellerOrderDetailsResponse {
            // parcelableCreator from kotlinx.parcelize fetches the Parcelable.Creator that
            // OrderDetails declares.
            val orderDetails =
                if (parcel.readInt() != 0) parcelableCreator<OrderDetails>().createFromParcel(parcel) else null
            val customerDetails =
                if (parcel.readInt() != 0) parcelableCreator<CustomerDetails>().createFromParcel(parcel) else null
            val priceDetails =
                if (parcel.readInt() != 0) PriceDetails.CREATOR.createFromParcel(parcel) else null
            // Each item reads its own bytes, so the size int decides how many PoLineItem records
            // are consumed before the poGroups marker is read.
            val poLines = if (parcel.readInt() != 0) {
                parcel.readInt().let { size ->
                    ArrayList<PoLineItem>(size).apply {
                        for (i in 0 until size) {
                            add(PoLineItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            } else {
                null
            }
            val poGroups = if (parcel.readInt() != 0) {
                parcel.readInt().let { size ->
                    ArrayList<PoGroupItem>(size).apply {
                        for (i in 0 until size) {
                            add(PoGroupItem.CREATOR.createFromParcel(parcel))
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

        override fun newArray(size: Int): Array<SellerOrderDetailsResponse?> {
            return arrayOfNulls<SellerOrderDetailsResponse>(size)
        }
    }

    /**
     * The no-argument form gives a response with every part null, which writes as five 0 markers.
     */
    constructor() : this (null, null, null, null, null)
}
