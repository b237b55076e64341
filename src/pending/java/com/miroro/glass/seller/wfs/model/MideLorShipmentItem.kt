package com.miroro.glass.seller.wfs.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

/**
 * Shipment row that can be passed through a Parcel, with its tracking entries written inline after
 * the scalar fields.
 */
data class MideLorShipmentItem(
    val shipmentId: String,
    val inboundOrderId: String,
    val updatedExpectedDeliveryDate: String,
    val actualDeliveryDate: String,
    val createdDate: String,
    val shipmentUnits: String,
    val receivedUnits: String,
    val shipToAddressName: String,
    val carrierName: String,
    val status: String,
    val trackingInfoList: List<MideLorShipmentTrackingInfo>,
    val isInternational: Boolean,
    val isIccShipment: Boolean
) : Candidate, Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(shipmentId)
    parcel.writeString(inboundOrderId)
    parcel.writeString(updatedExpectedDeliveryDate)
    parcel.writeString(actualDeliveryDate)
    parcel.writeString(createdDate)
    parcel.writeString(shipmentUnits)
    parcel.writeString(receivedUnits)
    parcel.writeString(shipToAddressName)
    parcel.writeString(carrierName)
    parcel.writeString(status)
    // The count goes first so the reader knows how many tracking entries follow before the two
    // flags.
    parcel.writeInt(trackingInfoList.size)
    trackingInfoList.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(if(isInternational) 1 else 0 )
    parcel.writeInt(if(isIccShipment) 1 else 0 )
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MideLorShipmentItem> {
    override fun createFromParcel(parcel: Parcel): MideLorShipmentItem {
      return MideLorShipmentItem(
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          mutableListOf<MideLorShipmentTrackingInfo>().apply {
            // Reads exactly the count written; an empty list writes 0 and reads back empty, and a
            // mismatch would shift every later read.
            repeat(parcel.readInt()) {
              add(MideLorShipmentTrackingInfo.CREATOR.createFromParcel(parcel))
            }
          },
          parcel.readInt() != 0,
          parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<MideLorShipmentItem?> {
      return arrayOfNulls(size)
    }
  }

}
