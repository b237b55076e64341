/*
 * Describes one discount entry: an info key, an optional discount key, two display strings, an
 * optional amount, and optional coupon and subtype strings. It maps from JSON and also crosses
 * Android Parcels. Enums travel by name; the nullable discountKey and value get an int presence
 * flag. The four strings are written directly and rely on writeString carrying null itself.
 * Creator reads the fields back in exactly this order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import cxomodel.DiscountKey
import cxomodel.InfoKey

@JsonClass(generateAdapter = true)
data class DiscountInfo(

    val key: InfoKey = InfoKey.UNKNOWN,
    val discountKey: DiscountKey? = DiscountKey.UNKNOWN,
    val displayValue: String = "",
    val displayLabel: String = "",
    val value: Double? = null,
    val promoCoupon: String? = null,
    val subType: String? = null) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // key cannot be null, so it is written without a flag, and valueOf on the reading side
    // requires a matching constant name.
    out.writeString(key.name)
    if (discountKey == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(discountKey.name)
    }
    // Both display strings are non-null, which is why the reader can apply !! to them.
    out.writeString(displayValue)
    out.writeString(displayLabel)
    if (value == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(value)
    }
    // No flag is needed for these two because writeString and readString preserve null on their
    // own.
    out.writeString(promoCoupon)
    out.writeString(subType)
  }

  class Creator : Parcelable.Creator<DiscountInfo> {
    override fun createFromParcel(parcel: Parcel): DiscountInfo {
      val first = InfoKey.valueOf(parcel.readString()!!)
      // The flag decides whether a name string follows at all; reading a name when the flag was 0
      // would misalign every later field.
      val second = if (parcel.readInt() == 0) null else DiscountKey.valueOf(parcel.readString()!!)
      val third = parcel.readString()!!
      val fourth = parcel.readString()!!
      val fifth = if (parcel.readInt() == 0) null else parcel.readDouble()
      val sixth = parcel.readString()
      val seventh = parcel.readString()
      return DiscountInfo(first, second, third, fourth, fifth, sixth, seventh)
    }

    override fun newArray(size: Int): Array<DiscountInfo?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DiscountInfo> = Creator()
  }
}
