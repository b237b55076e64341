/*
 * Carries a required passcode and identity payload, with an optional phone number and metadata,
 * for passcode validation.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOtpRequest(
    val passcode: String,
    val phoneNumber: String?,
    val identityPayload: IdentityPayload,
    val meta: MetaData?
)
