/*
 * Holds one optional Data value that defaults to null when omitted.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MideLorCbtOnboardingStatusQueryResponse(
    val data: Data? = null
)
