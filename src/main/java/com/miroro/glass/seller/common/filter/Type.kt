/*
 * A sealed set of filter kinds: a Range that wraps a FilterRange, and three singleton kinds for
 * multi-select, radio and radio group. Range writes only its range's name and rebuilds the range
 * from that name when read.
 */
package com.miroro.glass.seller.common.filter

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import range.FilterRange

sealed class Type: Parcelable {
  class Range(
    val range: FilterRange
  ) : Type() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
      writeString(range.name)
    }

    override fun equals(other: Any?)
      = (this === other)
      || ((other is Range) && (this.range == other.range))

    override fun hashCode() = range.hashCode()

    override fun toString()
      = "Range(range=$range)"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Range> = object : Parcelable.Creator<Range> {
        override fun newArray(size: Int) = arrayOfNulls<Range?>(size)

        override fun createFromParcel(parcel: Parcel) = parcel.run {
          // The string read here must match a name that FilterRange.valueOf accepts.
          Range(range = FilterRange.valueOf(readString() as String))
        }
      }
    }
  }

  @Parcelize
  object MultiSelect:Type()

  @Parcelize
  object Radio:Type()

  @Parcelize
  object RadioGroup:Type()
}
