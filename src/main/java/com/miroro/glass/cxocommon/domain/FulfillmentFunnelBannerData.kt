/*
 * Immutable Parcelable holder for banner text, where each of several strings has an opted-in
 * counterpart, plus display flags; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FulfillmentFunnelBannerData(
            val title: String = "",
            val optedInTitle: String = "",
            val additionalInfo: String = "",
            val optedInAdditionalInfo: String = "",
            val fulfillmentType: String = "",
            val buttonAnalyticsName: String = "",
            val optedInButtonAnalyticsName: String = "",
            val showBanner: Boolean = false,
            val programId: String? = null,
            val isBelowMinimumPriceBanner: Boolean? = null,
) : Parcelable
