/*
 * Parcelable state of the charity-of-choice feature: two flags and the list of current
 * organizations.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CharityOfChoiceDetails(
        val isActive: Boolean,
        val acceptDonation: Boolean,
        val currentOrganizations: List<CharitableOrganization>
) : Parcelable
