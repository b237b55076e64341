/*
 * Holds a review identifier and a sentence, both optional, carried in JSON and in Android parcels.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ReviewContextSummary(
  val id: String?,
  val sentence: String?
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Two nullable strings in fixed order. The creator reads them back in that order and keeps nulls
   * as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(sentence)
  }

  companion object {
    @JvmField
    val CREATOR = ReviewContextSummaryCreator()
  }

  class ReviewContextSummaryCreator: Parcelable.Creator<ReviewContextSummary> {
    override fun createFromParcel(source: Parcel): ReviewContextSummary {
      return ReviewContextSummary(
        id = source.readString(),
        sentence = source.readString()
      )
    }

    override fun newArray(size: Int): Array<ReviewContextSummary?> = arrayOfNulls(size)
  }
}
