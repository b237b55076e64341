/*
 * Pairs an optional eligibility flag with an optional enrollment frequency for Moshi JSON.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    val subscriptionEligible: Boolean? = null,
    val enrollmentFrequency: EnrollmentFrequency? = null
)
