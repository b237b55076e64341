/*
 * Parcelable request for changing an order's status, carrying the order number, an optional cancel
 * reason, its line requests and two flags. writeToParcel and CREATOR.createFromParcel work as a
 * pair: fields are written and read in the same fixed order. Adding or reordering a field
 * therefore means changing both sides together.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

data class SellerUpdateOrderStatusRequest(
    val poNumber: String,
    val cancelReason: String?,
    val poLineRequest: List<PoLineRequestDTOList>,
    val isCancelItem: Boolean = false,
    val isWCPOrder: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(poNumber)
        dest.writeString(cancelReason)
        // Size followed by each element, without per-element null markers
        dest.writeInt(poLineRequest.size)
        for (item in poLineRequest) {
            item.writeToParcel(dest, flags)
        }
        // Booleans travel as ints, 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isCancelItem) 1 else 0)
        dest.writeInt(if (isWCPOrder) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<SellerUpdateOrderStatusRequest> {
        override fun createFromParcel(parcel: Parcel): SellerUpdateOrderStatusRequest {
            // poNumber is non-null in the class, so a null string in the parcel throws
            // NullPointerException here.
            val poNumber = parcel.readString()!!
            val cancelReason = parcel.readString()
            val size = parcel.readInt()
            val poLineRequest = ArrayList<PoLineRequestDTOList>(size)
            repeat(size) {
                poLineRequest.add(PoLineRequestDTOList.CREATOR.createFromParcel(parcel))
            }
            return SellerUpdateOrderStatusRequest(
              poNumber = poNumber,
              cancelReason = cancelReason,
              poLineRequest = poLineRequest,
              isCancelItem = parcel.readInt() != 0,
              isWCPOrder = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SellerUpdateOrderStatusRequest?> {
          return arrayOfNulls(size)
        }
    }
}
