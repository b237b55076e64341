/*
 * Holds shipping option items with an optional price label and carries them across Android
 * Parcels. The label is written before the items, and the constructor reads in that same order;
 * the items list is count-prefixed, and each item is rebuilt through the creator that
 * kotlinx.parcelize supplies.
 */
package com.miroro.glass.cart.api.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ShipOptionGroup(
  val items: List<ShippingOptionsItem>,
  val deliveryPriceDisplayValue: String?
) : Parcelable {

  /**
   * Kotlin evaluates named arguments in the order they are written, so deliveryPriceDisplayValue
   * is read first to match writeToParcel, even though it is declared second.
   */
  constructor(parcel: Parcel) : this(
    deliveryPriceDisplayValue = parcel.readString(),
    items = List(parcel.readInt()) { parcelableCreator<ShippingOptionsItem>().createFromParcel(parcel) }
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(deliveryPriceDisplayValue)
    parcel.writeInt(items.size)
    for (item in items) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Mixes both properties: a null label contributes 0, giving 0 * 31 + items.hashCode(), and this
   * matches the generated equals, which also compares both properties.
   */
  override fun hashCode(): Int {
    return (deliveryPriceDisplayValue?.hashCode() ?: 0) * 31 + items.hashCode()
  }

  override fun toString(): String {
    return "ShipOptionGroup(deliveryPriceDisplayValue=$deliveryPriceDisplayValue, items=$items)"
  }

  companion object CREATOR : Parcelable.Creator<ShipOptionGroup> {
    override fun createFromParcel(parcel: Parcel): ShipOptionGroup {
      return ShipOptionGroup(parcel)
    }

    override fun newArray(size: Int): Array<ShipOptionGroup?> {
      return arrayOfNulls(size)
    }
  }

}
