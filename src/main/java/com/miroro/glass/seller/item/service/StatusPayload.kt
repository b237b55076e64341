/*
 * Carries four nullable strings, each mapped by @Json to an upper-case JSON key such as
 * IN_PROGRESS.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StatusPayload(
    @Json(name = "IN_PROGRESS")
    val inProgress: String?,
    @Json(name = "UNPUBLISHED")
    val unpublished: String?,
    @Json(name = "SYSTEM_PROBLEM")
    val systemProblem: String?,
    @Json(name = "PUBLISHED")
    val published: String?
)
