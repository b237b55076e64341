/*
 * Carries a band label, an item limit and a current item count across Android parcels. Each
 * nullable Int is written as a 0/1 presence flag followed, when present, by its value, and
 * createFromParcel reads the fields back in the same order, so both methods must change together.
 */
package com.miroro.glass.seller.item.ui.addItemDetails.model

import android.os.Parcel
import android.os.Parcelable

data class SellerAddItemCountStatusBand(
  val band: String? = null,
  val itemLimit: Int? = null,
  val currentItemCount: Int? = null,
): Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(band)
    itemLimit?.apply {
      parcel.writeInt(1)
      parcel.writeInt(this)
    } ?: parcel.writeInt(0)
    currentItemCount?.apply {
      parcel.writeInt(1)
      parcel.writeInt(this)
    } ?: parcel.writeInt(0)
  }

  companion object CREATOR : Parcelable.Creator<SellerAddItemCountStatusBand> {
    override fun createFromParcel(parcel: Parcel): SellerAddItemCountStatusBand {
      val band = parcel.readString()
      // A flag of 0 means the writer had null and wrote no value, so the next Int read belongs to
      // the following field.
      val hasItemLimit = parcel.readInt() != 0
      val itemLimit  = if (hasItemLimit) parcel.readInt() else null
      val hasCurrentItemCount = parcel.readInt() != 0
      val currentItemCount = if (hasCurrentItemCount) parcel.readInt() else null
      return SellerAddItemCountStatusBand(band = band, itemLimit = itemLimit, currentItemCount = currentItemCount)
    }

    override fun newArray(size: Int): Array<SellerAddItemCountStatusBand?> {
      return arrayOfNulls(size)
    }
  }
}
