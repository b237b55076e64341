/*
 * Parcelable shipment details: tracking number, tracking URL, carrier service code and a
 * seller-owned flag. The three nullable strings and the flag, stored as 1 or 0, are written in
 * declaration order and read back by position in that same order. The constructor arguments in
 * createFromParcel must stay aligned with writeToParcel.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

data class ShipmentInfo(
    val trackingNo: String?,
    val trackingURL: String?,
    val carrierServiceCode: String?,
    val isSellerOwnedShipment: Boolean
    ) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.trackingNo)
        parcel.writeString(this.trackingURL)
        parcel.writeString(this.carrierServiceCode)
        parcel.writeInt(if (isSellerOwnedShipment) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShipmentInfo> {
        override fun createFromParcel(parcel: Parcel): ShipmentInfo {
            return ShipmentInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ShipmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
