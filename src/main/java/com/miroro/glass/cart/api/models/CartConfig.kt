/*
 * Holds cart screen settings and passes them between Android components as a Parcelable, writing
 * and reading its five fields in one fixed order.
 */
package com.miroro.glass.cart.api.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CartConfig(
  val warningMessage: String? = null,
  val affiliatesUri: Uri? = null,
  val forceRefresh: Boolean = false,
  val errorcode: String = "",
  val dataUri: Uri? = null
) : Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them, so swapping any two reads would
   * misread the parcel.
   */
  constructor(parcel: Parcel) : this(
      warningMessage = parcel.readString(),
      affiliatesUri = parcel.readParcelable(CartConfig::class.java.classLoader),
      forceRefresh = parcel.readInt() != 0,
      errorcode = parcel.readString()!!,
      dataUri = parcel.readParcelable(CartConfig::class.java.classLoader)
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(warningMessage)
    parcel.writeParcelable(affiliatesUri, flags)
    // Stored as an int, 1 for true and 0 for false, to match the readInt() != 0 check on read.
    parcel.writeInt(if (forceRefresh) 1 else 0)
    parcel.writeString(errorcode)
    parcel.writeParcelable(dataUri, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CartConfig> {
    override fun createFromParcel(parcel: Parcel): CartConfig {
      return CartConfig(parcel)
    }

    override fun newArray(size: Int): Array<CartConfig?> {
      return arrayOfNulls(size)
    }
  }
}
