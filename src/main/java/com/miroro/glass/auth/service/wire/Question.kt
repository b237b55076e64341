/*
 * Parcelable question with optional text that defaults to null and a required list of answer
 * choices.
 */
package com.miroro.glass.auth.service.wire

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Question(
  val questionText: String? = null,
  val questionChoices: List<String>
) : Parcelable
