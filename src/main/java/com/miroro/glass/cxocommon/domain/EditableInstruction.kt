/*
 * Parcelable, Moshi-serializable pair of an instruction type and value, both defaulting to empty
 * strings when absent.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EditableInstruction(
  val type: String = "",
  val value: String = ""
) : Parcelable
