/*
 * Holds the return terms for an item, read from JSON and passed between Android components as a
 * Parcelable. The parcel layout is a fixed sequence of writes that ReturnPolicyCreator must read
 * back in exactly the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ReturnPolicy(
  val returnable: Boolean = false,
  val freeReturns: Boolean = false,
  val returnWindow: ReturnWindow?,
  val returnPolicyText: String = "",
  val returnPolicyCondition: String = ""
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (returnable) 1 else 0)
    dest.writeInt(if (freeReturns) 1 else 0)

    // A 0/1 presence flag comes before the nested window so the reader knows whether ReturnWindow
    // fields follow.
    if (returnWindow == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      returnWindow.writeToParcel(dest, flags)
    }
    dest.writeString(returnPolicyText)
    dest.writeString(returnPolicyCondition)
  }

  companion object {
    @JvmField
    val CREATOR = ReturnPolicyCreator()
  }

  class ReturnPolicyCreator: Parcelable.Creator<ReturnPolicy> {
    override fun createFromParcel(source: Parcel): ReturnPolicy {
      // Reads fields in write order. A null string read back becomes empty, to fit the non-null
      // text fields.
      return ReturnPolicy(
        returnable = source.readInt() != 0,
        freeReturns = source.readInt() != 0,
        returnWindow = if (source.readInt() == 0) null else ReturnWindow.CREATOR.createFromParcel(source),
        returnPolicyText = source.readString().orEmpty(),
        returnPolicyCondition = source.readString().orEmpty()
      )
    }

    override fun newArray(size: Int): Array<ReturnPolicy?> = arrayOfNulls(size)

  }
}
