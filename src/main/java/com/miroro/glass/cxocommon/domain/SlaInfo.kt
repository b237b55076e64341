/*
 * Pairs an integer SLA value with its display text; the pair is written to a Parcel as an int and
 * then a string, the same order in which createFromParcel reads them back.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SlaInfo(val value: Int, val displayValue: String) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.let {
      it.writeInt(value)
      it.writeString(displayValue)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SlaInfo> {
      override fun createFromParcel(parcel: Parcel): SlaInfo {
        return parcel.let {
          val value = it.readInt()
          // Throws if the parcel holds null where the display string is expected.
          val displayValue = it.readString()!!
          SlaInfo(value, displayValue)
        }
      }

      override fun newArray(size: Int): Array<SlaInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
}
