/*
 * Groups a seller's name, pro flag, SellerType, shipping option groups and id, and carries them
 * across Android Parcels. writeToParcel and the Parcel constructor must keep the same field order,
 * with the list written as a count followed by each ShipOptionGroup.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.SellerType

data class SellerGroup(
  val name: String,
  val isProSeller: Boolean,
  val type: SellerType,
  val shipOptionGroups: List<ShipOptionGroup>,
  val id: String
) : Parcelable {

  /**
   * type is restored with SellerType.valueOf on the written enum name, so renaming a constant
   * makes older parcels throw; name, type and id use !!, so a null string there also throws.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readInt() != 0,
    SellerType.valueOf(parcel.readString()!!),
    List(parcel.readInt()) { ShipOptionGroup.CREATOR.createFromParcel(parcel) },
    parcel.readString()!!
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeInt(if (isProSeller) 1 else 0)
    parcel.writeString(type.name)
    parcel.writeInt(shipOptionGroups.size)
    for (shipOptionGroup in shipOptionGroups) {
      shipOptionGroup.writeToParcel(parcel, flags)
    }
    parcel.writeString(id)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SellerGroup> {
    override fun createFromParcel(parcel: Parcel): SellerGroup {
      return SellerGroup(parcel)
    }

    override fun newArray(size: Int): Array<SellerGroup?> {
      return arrayOfNulls(size)
    }
  }

}
