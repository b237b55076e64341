/*
 * Carries a reward's eligibility, clip state, quantity bounds, amount, IDs, token and offer text.
 * Every field is nullable and defaults to null, so JSON missing any keys still yields an instance.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.ClipState
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Rewards(
  val eligible: Boolean? = null,
  val state: ClipState? = null,
  val minQuantity: Int? = null,
  val maxQuantity: Int? = null,
  val rewardAmt: Double? = null,
  val promotionId: String? = null,
  val selectionToken: String? = null,
  val cbOffer: String? = null,
  val term: String? = null,
  val expiry: String? = null,
  val description: String? = null,
  val rewardMultiplierStr: String? = null,
): Parcelable
