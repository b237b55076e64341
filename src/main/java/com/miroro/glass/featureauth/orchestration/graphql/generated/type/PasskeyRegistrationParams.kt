/*
 * Carries the credential data of a registration; three string fields are required and non-null,
 * while rawId defaults to Optional.Absent and may also be sent as null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class PasskeyRegistrationParams(
  val attestationObject: String,
  val clientDataJSON: String,
  val credentialId: String,
  val rawId: Optional<String?> = Optional.Absent,
)
