/*
 * Describes a payment plan with an optional rate, duration and price and a frequency that defaults
 * to MONTH. It can be read from JSON and sent through an Android Parcel. writeToParcel and Creator
 * must handle the fields in the same order: each nullable field is preceded by an int flag, 0 for
 * null and 1 for present, and the enum is stored by its name.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.Frequency

@JsonClass(generateAdapter = true)
data class DevicePlan(

    val annualPercentageRate: Double? = null,
    val duration: Int? = null,
    val frequency: Frequency = Frequency.MONTH,
    val price: PriceDetailRow? = null) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (annualPercentageRate == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(annualPercentageRate)
    }
    if (duration == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(duration)
    }
    // frequency is never null, so it has no flag; on reading, valueOf throws if the name matches
    // no Frequency constant.
    out.writeString(frequency.name)
    if (price == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      price.writeToParcel(out, flags)
    }
  }

  class Creator : Parcelable.Creator<DevicePlan> {
    override fun createFromParcel(parcel: Parcel): DevicePlan {
      // Reads mirror the write order exactly; a flag of 0 means the value itself was never
      // written, so nothing more is read for that field.
      val first = if (parcel.readInt() == 0) null else parcel.readDouble()
      val second = if (parcel.readInt() == 0) null else parcel.readInt()
      val third = Frequency.valueOf(parcel.readString()!!)
      // The price body is read by PriceDetailRow's own creator, which must consume exactly what
      // its writeToParcel wrote.
      val fourth = if (parcel.readInt() != 0) PriceDetailRow.CREATOR.createFromParcel(parcel) else null
      return DevicePlan(first, second, third, fourth)
    }

    override fun newArray(size: Int): Array<DevicePlan?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DevicePlan> = Creator()
  }
}
