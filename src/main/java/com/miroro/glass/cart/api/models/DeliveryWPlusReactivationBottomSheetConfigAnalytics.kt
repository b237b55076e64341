/*
 * Carries the analytics fields for the reactivation bottom sheet and makes them Parcelable. Enums
 * are stored by name and restored with valueOf. All seven values are written and read as strings
 * in one fixed order, so writing and reading must change together.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

data class DeliveryWPlusReactivationBottomSheetConfigAnalytics(
    val context: ContextEnum,
    val pageSource: PageEnum,
    val moduleName: String,
    val moduleZone: String,
    val athModule: String,
    val athAsset: String,
    val ctaContent: String?,
) : Parcelable {

  /**
   * valueOf throws IllegalArgumentException if a stored name no longer matches an enum constant.
   * Only ctaContent may come back null; every other slot uses !!.
   */
  constructor(
      parcelIn: Parcel
  ) :
      this(
          ContextEnum.valueOf(parcelIn.readString()!!),
          PageEnum.valueOf(parcelIn.readString()!!),
          parcelIn.readString()!!,
          parcelIn.readString()!!,
          parcelIn.readString()!!,
          parcelIn.readString()!!,
          parcelIn.readString(),
      )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(context.name)
    parcel.writeString(pageSource.name)
    parcel.writeString(moduleName)
    parcel.writeString(moduleZone)
    parcel.writeString(athModule)
    parcel.writeString(athAsset)
    // writeString accepts null and readString returns it, so a null ctaContent round-trips as
    // null.
    parcel.writeString(ctaContent)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DeliveryWPlusReactivationBottomSheetConfigAnalytics> {
    override fun createFromParcel(parcel: Parcel): DeliveryWPlusReactivationBottomSheetConfigAnalytics {
      return DeliveryWPlusReactivationBottomSheetConfigAnalytics(parcel)
    }

    override fun newArray(size: Int): Array<DeliveryWPlusReactivationBottomSheetConfigAnalytics?> {
      return arrayOfNulls(size)
    }
  }
}
