/*
 * Holds the nested onboarding object, which defaults to null when absent.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val getOnboardingData: GetOnboardingData? = null,
)
