/*
 * Holds the display data for a reward banner card: title, icons, background image and colour,
 * reward breakdown and cashback button. Every property has a default, and Parcelize lets instances
 * be parcelled.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import cxo.fulfillment.BannerType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardBanner(
  val cardTitle: String = "",
  val cardInfoIcon: TempoImage? = null,
  val cardInfoIconContentDescription: String = "",
  val titleDrawableLeft: String? = null,
  val amountFallbackPlaceholder: String = "",
  val bannerType: BannerType = BannerType.UNKNOWN,
  val rewardsBreakdown: RewardsBreakdown? = null,
  val cardBgImage: TempoImage? = null,
  val rewardsCardBackgroundColor: String? = null,
  val rewardsCtaCashbackButton: CashbackCtaButton? = null
) : Parcelable
