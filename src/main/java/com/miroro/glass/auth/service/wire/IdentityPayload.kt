/*
 * Describes the identity sent inside GenerateOtpRequest. Every field must appear in JSON except
 * dob, which defaults to null.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass
import glass.platform.auth.api.PersonName
import glass.platform.auth.api.PostalAddress

@JsonClass(generateAdapter = true)
data class IdentityPayload(
    val operation: String,
    val personName: PersonName,
    val dob: String? = null,
    val phoneNumber: String,
    val postalAddress : PostalAddress
)
