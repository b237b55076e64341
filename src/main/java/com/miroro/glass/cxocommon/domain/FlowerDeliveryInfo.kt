/*
 * Holds four delivery strings for Moshi JSON and Android Parcel transfer, each defaulting to an
 * empty string when absent from JSON. writeToParcel writes the fields in declaration order and
 * CREATOR reads them back in that order, so the two must change together.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class FlowerDeliveryInfo(
  val deliveryDate: String = "",
  val deliveryDay: String = "",
  val deliveryOrderByDate: String = "",
  val formattedDeliveryDate: String = ""
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FlowerDeliveryInfo> {

      // Each readString()!! throws if the parcel holds null; writeToParcel never writes null
      // because every field is non-null.
      override fun createFromParcel(parcel: Parcel): FlowerDeliveryInfo = FlowerDeliveryInfo(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)


      override fun newArray(size: Int): Array<FlowerDeliveryInfo?> = arrayOfNulls(size)

    }
  }

  override fun describeContents() : Int  = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(deliveryDate)
    parcel.writeString(deliveryDay)
    parcel.writeString(deliveryOrderByDate)
    parcel.writeString(formattedDeliveryDate)
  }
}
