/*
 * Parcelable, Moshi-serializable link between a care-plan offer id and an item id; both are
 * required.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EligibleCarePlan(
  val offerId: String,
  val usItemId: String
): Parcelable
