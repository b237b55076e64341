/*
 * Carries the options for a passkey ceremony under WebAuthn field names; rp and challenge must be
 * given, while the rest have defaults such as timeout 60 and attestation "none".
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasskeyInitData(
  val rp: RelyingParty,
  val user: User? = null,
  val challenge: String,
  val pubKeyCredParams: List<PubKeyCredParam> = emptyList(),
  val timeout: Int = 60,
  val authenticatorSelection: AuthenticatorSelection = AuthenticatorSelection(),
  val attestation: String = "none",
  val excludeCredentials: MutableList<Credential> = ArrayList(),
  val allowCredentials: MutableList<Credential> = ArrayList()
)
