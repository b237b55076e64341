/*
 * A labelled value with review statistics, able to travel as a Parcelable. Each nullable Int is
 * preceded by a 0 or 1 presence flag. The creator reads the flags and values back in exactly the
 * order writeToParcel stores them.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

/**
 * A labelled value with its review count and review percentage.
 */
@JsonClass(generateAdapter = true)
public data class Value(
  val key: Int? = 0,
  val label: String? = "",
  val value: String? = "",
  val reviewCount: Int? = 0,
  val reviewPercentage: Int? = 0
) :
    Parcelable {
  public override fun describeContents(): Int =
      0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // A flag of 0 means null and no value follows; a flag of 1 means the Int follows.
    if (key == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeInt(this.key)
    }
    dest.writeString(label)
    dest.writeString(value)
    if (reviewCount == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeInt(this.reviewCount)
    }
    if (reviewPercentage == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeInt(this.reviewPercentage)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Value> = ValueCreator()
  }

  public class ValueCreator : Parcelable.Creator<Value> {
    /**
     * Kotlin evaluates arguments from left to right, which keeps each flag read directly before
     * its value. Reordering the arguments would misalign the parcel.
     */
    public override fun createFromParcel(source: Parcel): Value = Value(if (source.readInt() == 0) null else source.readInt(),
        source.readString(), source.readString(), if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt())

    public override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
  }
}
