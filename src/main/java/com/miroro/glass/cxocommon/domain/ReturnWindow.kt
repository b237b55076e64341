/*
 * Pairs a required amount with a unit to describe a return window, and is carried in JSON and in
 * Android parcels.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ReturnWindow(
  val value: Int,
  val unitType: String
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Written as an int and then a string. ReturnWindowCreator reads them in this order, and
   * ReturnPolicy embeds them after its presence flag.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(value)
    dest.writeString(unitType)
  }

  companion object {
    @JvmField
    val CREATOR = ReturnWindowCreator()
  }

  class ReturnWindowCreator: Parcelable.Creator<ReturnWindow> {

    override fun createFromParcel(source: Parcel): ReturnWindow {
      // A null unit read back becomes an empty string, since unitType is non-null.
      return ReturnWindow(
        value = source.readInt(),
        unitType = source.readString().orEmpty()
      )
    }

    override fun newArray(size: Int): Array<ReturnWindow?> = arrayOfNulls(size)
  }
}
