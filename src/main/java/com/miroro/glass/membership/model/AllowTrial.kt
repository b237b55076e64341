/*
 * Moshi-generated JSON model of optional trial eligibility and trial day count, made Parcelable
 * through Parcelize.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class AllowTrial(
    val newTrialEligibility: Boolean?,
    val trialDays: Int?
) : Parcelable
