/*
 * Carries a session ID, the answer strings, and optional identity and metadata objects for
 * submitting answers.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitAnswerRequest(
    val sessionID: String?,
    val answers:   List<String>,
    val identityPayload: IdentityPayload?,
    val meta: MetaData?
)
