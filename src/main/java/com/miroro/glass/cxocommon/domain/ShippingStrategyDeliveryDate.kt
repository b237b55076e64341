/*
 * Records one delivery date, whether an order already exists for it, and the ids of those orders,
 * with defaults so JSON may omit any field. The Parcel form writes date, flag and id list in that
 * order, and the CREATOR reads them back the same way.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingStrategyDeliveryDate(
  val date: String = "",
  val hasExistingOrder: Boolean = false,
  val orderIds: List<String> = emptyList()
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(date)
    parcel.writeInt(hasExistingOrder.compareTo(false))
    parcel.writeStringList(orderIds)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ShippingStrategyDeliveryDate> {
      override fun createFromParcel(parcel: Parcel): ShippingStrategyDeliveryDate {
        val date = parcel.readString()!!
        val hasExistingOrder = parcel.readInt() != 0
        // The !! holds because the property is non-null, so writeStringList was always given a
        // list.
        val orderIds = parcel.createStringArrayList()!!

        return ShippingStrategyDeliveryDate(date, hasExistingOrder, orderIds)
      }

      override fun newArray(size: Int): Array<ShippingStrategyDeliveryDate?> {
        return arrayOfNulls(size)
      }
    }
  }
}
