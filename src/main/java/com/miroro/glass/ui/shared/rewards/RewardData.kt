/*
 * Holds the fields of one reward offer as a Parcelable value, so it can travel in a Bundle or
 * Intent; @Parcelize generates the parcel code.
 */
package com.miroro.glass.ui.shared.rewards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null or false, so an instance can be built from partial data.
 */
@Parcelize
data class RewardData(
    val cbOffer: String? = null,
    val description: String? = null,
    val expiry: String? = null,
    val promotionId: String? = null,
    val rewardAmt: Double? = null,
    val rewardMultiplier: String? = null,
    val selectionToken: String? = null,
    val term: String? = null,
    val usItemId: String? = null,
    val minQuantity: Int? = null,
    val maxQuantity: Int? = null,
    val eligible: Boolean? = null,
    val state: String? = null,
    val extraText: CharSequence? = null,
    val extraOnSelectedOnly: Boolean = false,
    val extraTextClickable: Boolean = false
) : Parcelable
