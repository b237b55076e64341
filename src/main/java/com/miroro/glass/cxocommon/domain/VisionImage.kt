/*
 * Parcelable lens image description; @JsonClass routes Moshi to VisionImageJsonAdapter, and every
 * field has a default.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VisionImage(
  val lensColor: String = "",
  val lensType: String = "",
  val imageUrl: String = ""
) : Parcelable
