/*
 * Wraps one required serviceProvider string for Moshi JSON and Android Parcel transfer; the parcel
 * holds just that string, which CREATOR reads back.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class FulfillerInfo(val serviceProvider: String) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(serviceProvider)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FulfillerInfo> {
      // Throws if the parcel string is null.
      override fun createFromParcel(source: Parcel) =
          FulfillerInfo(source.readString()!!)

      override fun newArray(size: Int) = arrayOfNulls<FulfillerInfo>(size)
    }
  }
}
