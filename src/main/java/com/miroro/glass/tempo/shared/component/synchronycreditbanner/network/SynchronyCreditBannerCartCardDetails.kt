/*
 * Holds five optional text fields read from a cart card JSON object; each stays null when its key
 * is absent.
 */
package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SynchronyCreditBannerCartCardDetails(
  val cartAmountLabelText: String? = null,
  val creditAmountLabelText: String? = null,
  val creditOfferValue: String? = null,
  val creditSpendGoal: String? = null,
  val totalAmountLabelText: String? = null,
)
