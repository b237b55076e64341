/*
 * Immutable Parcelable value of three strings, each defaulting to empty, mapped to JSON by a
 * generated Moshi adapter.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductImageInfo(
  val id: String = "",
  val name: String = "",
  val thumbnailUrl: String = ""
) : Parcelable
