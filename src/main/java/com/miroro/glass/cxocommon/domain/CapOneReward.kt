/*
 * Holds a reward credential's redemption rate, URL and method, its points balance, and the
 * selected points and amount; @Parcelize generates the Parcel code.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CapOneReward(
    val credentialId: String,
    val redemptionRate: Double,
    val redemptionUrl: String,
    val redemptionMethod: String,
    val rewardPointsBalance: Int,
    val rewardPointsSelected: Int,
    val rewardAmountSelected: Double
): Parcelable
