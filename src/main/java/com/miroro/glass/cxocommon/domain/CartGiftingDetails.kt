package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Gifting details for the cart
 *
 * @property isWalmartProtectionPlanPresent indicates whether wpp is present
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CartGiftingDetails(
    val isGiftOrder: Boolean = false,
    val hasGiftEligibleItem: Boolean = false,
    val isAddOnServiceAdjustmentNeeded: Boolean = false,
    val isWalmartProtectionPlanPresent: Boolean = false,
    val isAppleCarePresent: Boolean = false
) : Parcelable
