package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Input parameters for creating a passkey request
 */
data class PasskeyRequestInput(
  val credentialId: Optional<String?> = Optional.Absent,
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
)
