/*
 * Holds the plan-details texts, image and link for the reactivation sheet, and parcels them as
 * eight non-null strings written and read in declaration order.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

public data class DeliveryWPlusReactivationPlanModel(
    val planDetailsImage: String,
    val planDetailsHeaderADA: String,
    val planTermsText: String,
    val planTermsTextSuffix: String,
    val planTermsLink: String,
    val planTermsSubText: String,
    val slotErrorAlertMessage: String,
    val chooseTimeAlertMessage: String,
) : Parcelable {

  /**
   * Builds a model with all eight fields empty.
   */
  constructor() : this("", "", "", "", "", "", "", "")

  /**
   * Each slot is read in the order writeToParcel uses; !! turns a null slot into a
   * NullPointerException rather than an invalid model.
   */
  constructor(
      parcelIn: Parcel
  ) : this(
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
  )

  /**
   * Adding, removing or reordering a field here needs the same change in the parcel constructor,
   * since the parcel holds no field names.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(planDetailsImage)
    parcel.writeString(planDetailsHeaderADA)
    parcel.writeString(planTermsText)
    parcel.writeString(planTermsTextSuffix)
    parcel.writeString(planTermsLink)
    parcel.writeString(planTermsSubText)
    parcel.writeString(slotErrorAlertMessage)
    parcel.writeString(chooseTimeAlertMessage)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DeliveryWPlusReactivationPlanModel> {
    override fun createFromParcel(parcelIn: Parcel): DeliveryWPlusReactivationPlanModel {
      return DeliveryWPlusReactivationPlanModel(parcelIn)
    }

    override fun newArray(size: Int): Array<DeliveryWPlusReactivationPlanModel?> {
      return arrayOfNulls(size)
    }
  }
}
