package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

/**
 * Optional fields; equality and hashing depend on clickUrl alone.
 */
@JsonClass(generateAdapter = true)
data class ShortCuts(
  val name: String? = null,
  val text: String? = null,
  val imgUrl: String? = null,
  val clickUrl: String? = null
) : Candidate, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Two shortcuts with the same clickUrl are equal even if name, text or imgUrl differ, so sets
   * and maps keep only one.
   */
  override fun equals(other: Any?): Boolean {
    if(other is ShortCuts){
      return this.clickUrl == other.clickUrl
    }
    return false
  }

  override fun hashCode(): Int {
    // Kept in step with equals; a null clickUrl hashes to 0.
    return clickUrl?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "ShortCuts(name=$name, text=$text, imgurl=$imgUrl, clickUrl=$clickUrl)"
  }

  /**
   * Four strings, which may be null, are written in a fixed order that createFromParcel reads in
   * the same sequence.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(name)
    writeString(text)
    writeString(imgUrl)
    writeString(clickUrl)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShortCuts> = object : Parcelable.Creator<ShortCuts> {
      override fun createFromParcel(parcel: Parcel): ShortCuts = parcel.run {
        ShortCuts(
            name = readString(),
            text = readString(),
            imgUrl = readString(),
            clickUrl = readString()
        )
      }

      override fun newArray(size: Int): Array<ShortCuts?> {
        return arrayOfNulls(size)
      }
    }
  }
}
