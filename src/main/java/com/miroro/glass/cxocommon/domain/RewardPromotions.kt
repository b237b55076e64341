/*
 * Describes one reward promotion with its type and subtype, cashback and strike-out prices,
 * cash-back data and banner type. When JSON is parsed, fields missing from it take these defaults,
 * so type and subtype become UNKNOWN.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.RewardPromotionSubtype
import fulfillment.RewardPromotionType
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RewardPromotions(
  val type: RewardPromotionType? = RewardPromotionType.UNKNOWN,
  val subtype: RewardPromotionSubtype? = RewardPromotionSubtype.UNKNOWN,
  val cashback: Price? = null,
  val strikeOut: Price? = null,
  val description: String? = null,
  val cashBackData: PromotionsCashBackData? = null,
  val bannerType: String? = null,
): Parcelable
