/*
 * Wraps a list of products with a total record count and moves both across Android Parcels.
 * Products are flattened inline by each product's own writeToParcel. createFromParcel rebuilds
 * them by passing the same Parcel to SellerAddItemProduct.CREATOR, so this format depends on the
 * product's field order too.
 */
package com.miroro.glass.seller.item.model

import android.os.Parcel
import android.os.Parcelable

data class SellerAddItemResponse(
    val lineItems: List<SellerAddItemProduct> = ArrayList(),
    val totalRecords: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is written as its size followed by each product's own fields.
        dest.writeInt(this.lineItems.size)
        for (item in this.lineItems) {
            item.writeToParcel(dest, flags)
        }
        // totalRecords comes after the list, so it can be read only after every product record has
        // been consumed.
        dest.writeInt(this.totalRecords)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerAddItemResponse> =
            object : Parcelable.Creator<SellerAddItemResponse> {
                override fun createFromParcel(parcel: Parcel): SellerAddItemResponse {
                    val size = parcel.readInt()
                    // Example: size 2 reads two full product records and then the count, while
                    // size 0 yields an empty list.
                    val lineItems = ArrayList<SellerAddItemProduct>(size)
                    for (i in 0 until size) {
                        lineItems.add(SellerAddItemProduct.CREATOR.createFromParcel(parcel))
                    }
                    return SellerAddItemResponse(
                        lineItems,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<SellerAddItemResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
