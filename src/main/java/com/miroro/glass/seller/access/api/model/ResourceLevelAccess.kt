/*
 * Moshi JSON model pairing a required resource name with an optional list of Policy entries.
 */
package com.miroro.glass.seller.access.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceLevelAccess(
    val resource: String,
    val policies: List<Policy>?
)
