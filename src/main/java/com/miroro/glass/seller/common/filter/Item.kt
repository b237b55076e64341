package com.miroro.glass.seller.common.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(
  var value: String,
  var selected: Boolean = false,
  val resourceIcon: String? = null,
): Parcelable {
  // Equality only looks at the value and the selection state, not the icon.
  override fun equals(other: Any?) = other is Item && value == other.value && selected == other.selected

  override fun hashCode() = 31 * value.hashCode() + selected.hashCode()
}
