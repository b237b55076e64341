/*
 * Request body for Moshi in which only identityPayload must be non-null and only sessionId has a
 * default.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateOtpRequest constructor(
    val sessionId: String? = null,
    val phoneNumber: String?,
    val identityPayload: IdentityPayload,
    val meta: MetaData?
)
