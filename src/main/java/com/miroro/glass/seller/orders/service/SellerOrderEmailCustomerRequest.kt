package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

/**
 * message is a var, so it can be edited after construction. Only customerName and itemId may be
 * null.
 */
data class SellerOrderEmailCustomerRequest(
    var message: String,
    val customerOrderId: String,
    val poNumber: String,
    val customerName: String?,
    val itemId: String?,
    val itemName: String,
    val subject: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(message)
        p0.writeString(customerOrderId)
        p0.writeString(poNumber)
        p0.writeString(customerName)
        p0.writeString(itemId)
        p0.writeString(itemName)
        p0.writeString(subject)
    }

    companion object CREATOR : Parcelable.Creator<SellerOrderEmailCustomerRequest> {
        override fun createFromParcel(p0: Parcel): SellerOrderEmailCustomerRequest {
            // Values are read in write order. The !! on the non-null fields throws if a null was
            // written in that position.
            return SellerOrderEmailCustomerRequest(p0.readString()!!, p0.readString()!!, p0.readString()!!, p0.readString(), p0.readString(), p0.readString()!!, p0.readString()!!)
        }

        override fun newArray(p0: Int): Array<SellerOrderEmailCustomerRequest?> {
            return arrayOfNulls(p0)
        }
    }
}
