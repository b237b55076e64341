/*
 * Holds the settings for a restricted-items screen and carries them across Android Parcels. The
 * Parcel constructor must read fields in exactly the order and encoding that writeToParcel writes
 * them: an error-group count followed by each group, the strings, a 0/1 presence flag before the
 * optional nav graph id and info view data, then booleans as 0/1 ints. The CREATOR companion is
 * what the framework calls to rebuild an instance.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class RestrictedItemsConfig(
  val errorGroups: List<RestrictedErrorGroup>,
  val primaryCtaText: String,
  val secondaryCtaText: String?,
  val pageTitle: String?,
  val navGraphResId: Int?,
  val isCancellable: Boolean,
  val useFullHeight: Boolean,
  val showCloseButton: Boolean,
  val closeThenBackToCart: Boolean,
  val showErrorWithoutItems: Boolean,
  val infoViewData: InfoViewData?,
  val requestKey: String?,
  val startWithGlobalErrorMessageVisible: Boolean
) : Parcelable {

  /**
   * Any change to the order here must be matched in writeToParcel, or every later read takes the
   * wrong slot; primaryCtaText uses !!, so a null string in that slot throws.
   */
  constructor(parcel: Parcel) : this(
    List(parcel.readInt()) { RestrictedErrorGroup.CREATOR.createFromParcel(parcel) },
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    if (parcel.readInt() != 0) InfoViewData.CREATOR.createFromParcel(parcel) else null,
    parcel.readString(),
    parcel.readInt() != 0
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(errorGroups.size)
    for (errorGroup in errorGroups) {
      errorGroup.writeToParcel(parcel, flags)
    }
    parcel.writeString(primaryCtaText)
    parcel.writeString(secondaryCtaText)
    parcel.writeString(pageTitle)
    if (navGraphResId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(navGraphResId)
    }
    parcel.writeInt(if (isCancellable) 1 else 0)
    parcel.writeInt(if (useFullHeight) 1 else 0)
    parcel.writeInt(if (showCloseButton) 1 else 0)
    parcel.writeInt(if (closeThenBackToCart) 1 else 0)
    parcel.writeInt(if (showErrorWithoutItems) 1 else 0)
    // Same flag scheme as navGraphResId, so the reader knows whether InfoViewData bytes follow.
    if (infoViewData == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      infoViewData.writeToParcel(parcel, flags)
    }
    parcel.writeString(requestKey)
    parcel.writeInt(if (startWithGlobalErrorMessageVisible) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RestrictedItemsConfig> {
    override fun createFromParcel(parcel: Parcel): RestrictedItemsConfig {
      return RestrictedItemsConfig(parcel)
    }

    override fun newArray(size: Int): Array<RestrictedItemsConfig?> {
      return arrayOfNulls(size)
    }
  }

}
