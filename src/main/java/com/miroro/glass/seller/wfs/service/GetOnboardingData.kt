/*
 * Holds one optional active flag, null when the key is absent.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOnboardingData(
    val active: Boolean? = null,
)
