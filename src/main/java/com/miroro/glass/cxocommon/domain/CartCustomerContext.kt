/*
 * Bundles a cart's customer context, which is required payment data plus optional membership,
 * splash, store and delivery-tier details, made parcelable by @Parcelize and readable from JSON by
 * a Moshi-generated adapter. Every field except paymentData has a default, so JSON that lacks them
 * still decodes.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import cxo.fulfillment.MembershipPlanType
import cxo.fulfillment.SplashDataType

@Parcelize
@JsonClass(generateAdapter = true)
data class CartCustomerContext(
    val paymentData: PaymentData,
    val membershipData: MembershipData?=null,
    val isMembershipOptedIn: Boolean = false,
    val isEligibleForFreeTrial: Boolean = false,
    val splashData: SplashDataType? = null,
    val membershipPlanType: MembershipPlanType? = null,
    val showSplash: Boolean = false,
    val programId: String? = null,
    val discountGroup: String? = null,
    val isStoreChanged: Boolean = false,
    val deliveryTier: Int = 0,
    val isPhoneNumberRecycled: Boolean = false,
    val preferredStore: PreferredStore? = null,
) : Parcelable
