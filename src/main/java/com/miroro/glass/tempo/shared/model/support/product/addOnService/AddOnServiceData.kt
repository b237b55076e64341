/*
 * Holds one add-on service entry read from JSON: identifiers, names, price, gift flag and badges.
 */
package com.miroro.glass.tempo.shared.model.support.product.addOnService

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.product.ProductPrice
import com.miroro.glass.tempo.shared.model.support.product.UnifiedBadges

/**
 * Every property defaults to null, so an entry can be built from JSON that has any subset of these
 * keys.
 */
@JsonClass(generateAdapter = true)
data class AddOnServiceData(
  val name: String? = null,
  val displayName: String? = null,
  val productId: String? = null,
  val usItemId: String? = null,
  val offerId: String? = null,
  val currentPrice: ProductPrice? = null,
  val selectedDisplayName: String? = null,
  val manufacturerName: String? = null,
  val giftEligible: Boolean? = null,
  val badges: UnifiedBadges? = null,
)
