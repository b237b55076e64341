/*
 * Holds a set of line items together with the delivery options offered for them, so Moshi can
 * build it from JSON and Android can pass it through a Parcel. writeToParcel and the CREATOR's
 * createFromParcel must mirror each other: the items list goes first and the delivery options
 * second, and the reader consumes them in that same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper

@JsonClass(generateAdapter = true)
data class ShippingOptionsGroup(
  val items: List<LineItem>,
  val availableShippingOptions: List<DeliveryOption>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Each element writes itself inside the loop, and createFromParcel reads an int count before
    // each list, so the output of writeList must begin with that count.
    for (value in ParcelListWriter.writeList(items, parcel)) {
      value.writeToParcel(parcel, flags)
    }
    for (value in ParcelListWriter.writeList(availableShippingOptions, parcel)) {
      value.writeToParcel(parcel, flags)
    }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ShippingOptionsGroup> {
      override fun createFromParcel(parcel: Parcel): ShippingOptionsGroup {
        val itemsSize = parcel.readInt()
        val items = ArrayList<LineItem>(itemsSize)
        var itemsIndex = 0
        // The index moves to whatever readIntoList returns, and with a count of zero the loop
        // never runs and the list stays empty.
        while (itemsIndex != itemsSize) {
          itemsIndex = ParcelableListHelper.readIntoList(LineItem.CREATOR, parcel, items, itemsIndex, 1)
        }
        val availableShippingOptionsSize = parcel.readInt()
        val availableShippingOptions = ArrayList<DeliveryOption>(availableShippingOptionsSize)
        var availableShippingOptionsIndex = 0
        while (availableShippingOptionsIndex != availableShippingOptionsSize) {
          availableShippingOptionsIndex = ParcelableListHelper.readIntoList(DeliveryOption.CREATOR, parcel, availableShippingOptions, availableShippingOptionsIndex, 1)
        }

        return ShippingOptionsGroup(items, availableShippingOptions)
      }

      override fun newArray(size: Int): Array<ShippingOptionsGroup?> {
        return arrayOfNulls(size)
      }

    }
  }
}
