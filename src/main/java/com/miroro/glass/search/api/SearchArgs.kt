/*
 * Wraps a single preview-mode flag so that it can travel inside a Parcel.
 */
package com.miroro.glass.search.api

import android.os.Parcel
import android.os.Parcelable

data class SearchArgs(val isPreviewMode: Boolean) : Parcelable {

  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Stored as an int because the flag is read back with readInt, and any non-zero value reads as
    // true.
    dest.writeInt(if (isPreviewMode) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<SearchArgs> {
    override fun createFromParcel(source: Parcel) = SearchArgs(source.readInt() != 0)
    override fun newArray(size: Int) = arrayOfNulls<SearchArgs>(size)
  }
}
