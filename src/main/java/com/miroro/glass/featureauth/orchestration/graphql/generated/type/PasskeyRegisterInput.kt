/*
 * Input for passkey registration; both the params and SSO options default to Optional.Absent
 * rather than an explicit null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class PasskeyRegisterInput(
  val params: Optional<PasskeyRegistrationParams?> = Optional.Absent,
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
)
