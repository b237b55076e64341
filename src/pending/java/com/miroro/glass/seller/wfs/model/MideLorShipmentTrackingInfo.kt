package com.miroro.glass.seller.wfs.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

/**
 * Single tracking number that is parcelled on its own or nested inside a shipment.
 */
class MideLorShipmentTrackingInfo(
  val trackingNumber: String?
) : Candidate, Parcelable {

  companion object CREATOR : Parcelable.Creator<MideLorShipmentTrackingInfo> {
    override fun createFromParcel(parcel: Parcel): MideLorShipmentTrackingInfo {
      return MideLorShipmentTrackingInfo(parcel.readString())
    }

    override fun newArray(size: Int): Array<MideLorShipmentTrackingInfo?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Writes one string only, so a shipment reader consumes exactly one read per entry; a null
   * number stays null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(trackingNumber)
  }

  override fun describeContents(): Int {
    return 0
  }


}
