/*
 * Carries one product's name, item id, tracking link and number, SKU and image URL, and flattens
 * them into an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on order: all
 * six strings are written and read back in declaration order.
 */
package com.miroro.glass.seller.messagecenter.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ProductDetails(
    val productName: String = "",
    val itemId: String = "",
    val trackingUrl: String = "",
    val trackingNo: String = "",
    val sku: String = "",
    val imageURL: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(itemId)
        parcel.writeString(trackingUrl)
        parcel.writeString(trackingNo)
        parcel.writeString(sku)
        parcel.writeString(imageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetails> {

        override fun createFromParcel(parcel: Parcel): ProductDetails {
            return ProductDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}
