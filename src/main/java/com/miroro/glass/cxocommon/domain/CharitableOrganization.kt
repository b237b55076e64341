/*
 * Parcelable charity with id, name, default donation percentage and an optional donation amount.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CharitableOrganization(
    val orgId: String,
    val orgName: String,
    val defaultDonationPercentage: Double,
    val donationAmount: Price?
) : Parcelable
