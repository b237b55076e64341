/*
 * Parcelable value that pairs an optional display string with an optional AisleInfo, mapped to
 * JSON by a generated Moshi adapter.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductLocation(
  val displayValue: String? = null,
  val aisle: AisleInfo? = null
) : Parcelable
