/*
 * Holds three optional authenticator preference strings, each null unless set or read from JSON.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticatorSelection(
  val userVerification: String? = null,
  val residentKey: String? = null,
  val authenticatorAttachment: String? = null
)
