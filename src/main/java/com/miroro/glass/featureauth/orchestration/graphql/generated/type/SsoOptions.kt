package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * SsoOptions
 *
 * @param callbackUrl Callback URL.
 * @param challenge Challenge value.
 * @param clientId Client ID.
 * @param nonce Nonce value
 * @param scope Scope value.
 * @param state State value
 * @param wasConsentCaptured Whether consent was captured
 */
data class SsoOptions(
  val callbackUrl: String,
  val challenge: Optional<String?> = Optional.Absent,
  val clientId: String,
  val nonce: Optional<String?> = Optional.Absent,
  val scope: String,
  val state: Optional<String?> = Optional.Absent,
  val wasConsentCaptured: Optional<Boolean?> = Optional.Absent
)
