/*
 * A parcelable list of top filters plus the name of the default one, with a compact toString.
 */
package com.miroro.glass.seller.common.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopFilterInfo constructor(
  val filters: ArrayList<TopFilter> = ArrayList(),
  @JvmField var defaultFilter: String = "",
) : Parcelable {
  override fun toString() = "TopFilterInfo(filters=$filters, default=$defaultFilter)"
}
