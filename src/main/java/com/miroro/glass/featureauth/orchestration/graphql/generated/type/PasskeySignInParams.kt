package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Credential params for passkey sign in
 */
data class PasskeySignInParams(
  /**
   * Credential Authenticator Data
   */
  val authenticatorData: String,
  /**
   * Credential ClientDataJSON
   */
  val clientDataJSON: String,
  /**
   * Credential ID
   */
  val credentialId: String,
  /**
   * Credential RawID
   */
  val rawId: Optional<String?> = Optional.Absent,
  /**
   * Credential Signature
   */
  val signature: String,
  /**
   * Credential UserHandle
   */
  val userHandle: String,
)
