/*
 * Holds one media item of a review and travels between Android components as a Parcelable.
 * writeToParcel stores the five fields in declaration order, and UserMediaCreator reads them back
 * in that same order. Moshi generates its JSON adapter.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

/**
 * Media item of a review, parcelable and serialized with Moshi.
 */
@JsonClass(generateAdapter = true)
public data class UserMedia(
  val id: String = "",
  val reviewId: String = "",
  val rating: Int = 0,
  val normalURL: String = "",
  val thumbnailURL: String = ""
) :
    Parcelable {
  public override fun describeContents(): Int =
      0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(reviewId)
    dest.writeInt(rating)
    dest.writeString(normalURL)
    dest.writeString(thumbnailURL)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<UserMedia> = UserMediaCreator()
  }

  public class UserMediaCreator : Parcelable.Creator<UserMedia> {
    /**
     * The reads must follow the order of writeToParcel exactly. The !! assertions rely on the
     * strings written there being non-null.
     */
    public override fun createFromParcel(source: Parcel): UserMedia =
        UserMedia(source.readString()!!, source.readString()!!, source.readInt(),
        source.readString()!!, source.readString()!!)

    public override fun newArray(size: Int): Array<UserMedia?> = arrayOfNulls(size)
  }
}
