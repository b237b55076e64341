/*
 * Moshi JSON and Parcelize model holding the required current balance and lifetime earnings, each
 * a RewardDetails.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MembershipRewards(
    val currentBalance: RewardDetails,
    val lifetimeEarnings: RewardDetails,
) : Parcelable
