/*
 * Holds the header settings for the reactivation sheet and parcels them, writing the alignment as
 * an int followed by five strings.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

public data class DeliveryWPlusReactivationHeaderModel(
    val headerTitleAlignment: Int,
    val headerBGColor: String,
    val headerTitleLogo: String,
    val headerTitleLogoAda: String,
    val headerCloseIconColor: String,
    val headerCloseIconADA: String,
) : Parcelable {

  /**
   * Defaults headerTitleAlignment to 5 and every string field to empty.
   */
  constructor() : this(5, "", "", "", "", "")

  /**
   * Reads the int first because writeToParcel writes it first; a different order would misread
   * every following slot and could trip the !! checks.
   */
  constructor(
      parcelIn: Parcel
  ) : this(
      parcelIn.readInt(),
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
  )

  /**
   * Any field added here must also be read at the same position in the parcel constructor, since
   * the parcel holds no field names.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(headerTitleAlignment)
    parcel.writeString(headerBGColor)
    parcel.writeString(headerTitleLogo)
    parcel.writeString(headerTitleLogoAda)
    parcel.writeString(headerCloseIconColor)
    parcel.writeString(headerCloseIconADA)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DeliveryWPlusReactivationHeaderModel> {
    override fun createFromParcel(parcelIn: Parcel): DeliveryWPlusReactivationHeaderModel {
      return DeliveryWPlusReactivationHeaderModel(parcelIn)
    }

    override fun newArray(size: Int): Array<DeliveryWPlusReactivationHeaderModel?> {
      return arrayOfNulls(size)
    }
  }
}
