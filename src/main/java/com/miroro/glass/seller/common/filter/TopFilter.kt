/*
 * A parcelable top filter identified by its name and ordered by comparing names as strings.
 */
package com.miroro.glass.seller.common.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopFilter(
  val name: String = "",
):Parcelable, Comparable<TopFilter> {
  override fun compareTo(other: TopFilter): Int {
    return name.compareTo(other.name)
  }
}
