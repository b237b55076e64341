/*
 * Holds an order's customer and purchase order ids, estimated ship date, customer and seller names
 * and its products, and writes them to an Android Parcel. The layout is four strings, a product
 * count, each ProductDetails written by its own writeToParcel, and then the seller name.
 * createFromParcel reads back in exactly that order, delegating each product to
 * ProductDetails.CREATOR, so any change to one side must be mirrored on the other.
 */
package com.miroro.glass.seller.messagecenter.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SellerMessageOrderDetailResponse(
    val customerOrderId: String = "",
    val purchaseOrderId: String = "",
    val estimatedShipDate: String = "",
    val customerName: String = "",
    val productDetails: List<ProductDetails> = emptyList(),
    val sellerName: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerOrderId)
        parcel.writeString(purchaseOrderId)
        parcel.writeString(estimatedShipDate)
        parcel.writeString(customerName)
        // Size first, then each product without a null marker
        parcel.writeInt(productDetails.size)
        for (product in productDetails) {
            product.writeToParcel(parcel, flags)
        }
        // Written after the products, so the reader must consume every product before reading this
        // string.
        parcel.writeString(sellerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<SellerMessageOrderDetailResponse> {
        override fun createFromParcel(parcel: Parcel): SellerMessageOrderDetailResponse {
            val customerOrderId = parcel.readString()!!
            val purchaseOrderId = parcel.readString()!!
            val estimatedShipDate = parcel.readString()!!
            val customerName = parcel.readString()!!
            // This is the count writeToParcel wrote. Zero gives an empty list, and a negative
            // count throws from the ArrayList constructor.
            val size = parcel.readInt()
            val productDetails = ArrayList<ProductDetails>(size)
            repeat(size) {
                productDetails.add(ProductDetails.CREATOR.createFromParcel(parcel))
            }
            val sellerName = parcel.readString()!!
            return SellerMessageOrderDetailResponse(
                customerOrderId,
                purchaseOrderId,
                estimatedShipDate,
                customerName,
                productDetails,
                sellerName
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SellerMessageOrderDetailResponse>(size)
    }
}
