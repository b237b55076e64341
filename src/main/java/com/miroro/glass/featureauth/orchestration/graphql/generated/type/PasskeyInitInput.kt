/*
 * Input for a passkey init request; each field defaults to Optional.Absent, which Apollo keeps
 * distinct from an explicit Present(null).
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class PasskeyInitInput(
  val loginId: Optional<String?> = Optional.Absent,
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
)
