/*
 * Bundles the header, plan, footer and analytics models with a program id into one Parcelable, so
 * the whole set is written to and rebuilt from a single Parcel. Each nested model writes its own
 * fields in turn. The parcel constructor reads them back in that same order, ending with
 * programId.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class DeliveryWPlusReactivationBottomSheetConfig(
    val headerModel: DeliveryWPlusReactivationHeaderModel,
    val planDetailsModel: DeliveryWPlusReactivationPlanModel,
    val footerModel: DeliveryWPlusReactivationFooterModel,
    val analytics: DeliveryWPlusReactivationBottomSheetConfigAnalytics,
    val programId: String,
) : Parcelable {

  /**
   * Reads must follow the order in writeToParcel exactly; readString()!! throws if the programId
   * slot holds null.
   */
  constructor(parcelIn: Parcel) :
      this(
          DeliveryWPlusReactivationHeaderModel.CREATOR.createFromParcel(parcelIn),
          DeliveryWPlusReactivationPlanModel.CREATOR.createFromParcel(parcelIn),
          DeliveryWPlusReactivationFooterModel.CREATOR.createFromParcel(parcelIn),
          DeliveryWPlusReactivationBottomSheetConfigAnalytics.CREATOR.createFromParcel(parcelIn),
          parcelIn.readString()!!,
      )

  /**
   * The nested models write inline with no null or type marker before them, so none of them may be
   * null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      headerModel.writeToParcel(this, flags)
      planDetailsModel.writeToParcel(this, flags)
      footerModel.writeToParcel(this, flags)
      analytics.writeToParcel(this, flags)
      writeString(programId)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<DeliveryWPlusReactivationBottomSheetConfig> {

    override fun createFromParcel(parcelIn: Parcel): DeliveryWPlusReactivationBottomSheetConfig? {
      return DeliveryWPlusReactivationBottomSheetConfig(parcelIn)
    }

    override fun newArray(size: Int): Array<DeliveryWPlusReactivationBottomSheetConfig?> {
      return arrayOfNulls(size)
    }
  }
}
