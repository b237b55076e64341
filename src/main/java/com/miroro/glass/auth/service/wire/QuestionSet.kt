/*
 * Parcelable wrapper around a required list of questions whose elements are typed as nullable.
 */
package com.miroro.glass.auth.service.wire

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class QuestionSet(
  val questions: List<Question?>
) : Parcelable
