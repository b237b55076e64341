/*
 * Carries the fields of a customer email about one order item through an Android Parcel. The seven
 * strings are written and read in the same order by position. customerName and itemId may be null,
 * but createFromParcel applies !! to the other five, so a null in any of those throws on read.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(customerOrderId)
        parcel.writeString(poNumber)
        parcel.writeString(customerName)
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeString(subject)
    }

    companion object CREATOR : Parcelable.Creator<SellerOrderEmailCustomerRequest> {
        override fun createFromParcel(parcel: Parcel): SellerOrderEmailCustomerRequest {
            return SellerOrderEmailCustomerRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SellerOrderEmailCustomerRequest?> {
            return arrayOfNulls(size)
        }
    }
}
