/*
 * Parcelable record of one offer's quantity change, with previous and new quantities as BigDecimal
 * and parcel code generated by @Parcelize.
 */
package com.miroro.glass.cart.api.config

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class PacRecommendationQuantityChange(
    val offerId: String,
    val usItemId: String,
    val previousQuantity: BigDecimal,
    val newQuantity: BigDecimal
) : Parcelable
