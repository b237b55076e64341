/*
 * Immutable promo-discount record whose properties all have defaults (nulls, false, zeros), so it
 * can be built from any subset of fields and moved between components as a Parcelable.
 */
package com.miroro.glass.ui.product.tile.promodiscount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from primary-constructor properties only, so a new field
 * must be added there to survive parceling.
 */
@Parcelize
public data class PromoDiscountData(
    val usItemId: String? = null,
    val offerId: String? = null,
    val discountEligible: Boolean = false,
    val discountEligibleVariantPresent: Boolean = false,
    val promotionId: String? = null,
    val promoOffer: String? = null,
    val state: String? = null,
    val discount: Double? = null,
    val maxPerTxn: Int = 0,
    val maxPerOrder: Int = 0,
    val priceDisplayOverride: String? = null,
    val savingsDisplayOverride: String? = null,
    val priceString: String? = null,
    val minQuantity: Int = 0,
    val awardValue: Double = 0.0,
    val promoType: String? = null,
    val showOtherEligibleItemsCTA: Boolean = false,
    val catalogSellerId: Int? = null,
    val description: String? = null,
    val expiry: String? = null,
    val term: String? = null,
    val type: String? = null
) : Parcelable
