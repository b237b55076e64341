package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Input parameters for passkey sign in
 */
data class PasskeySignInInput(
  /**
   * loginId of user
   */
  val loginId: Optional<String?> = Optional.Absent,
  val params: Optional<PasskeySignInParams?> = Optional.Absent,
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
  val useCase: Optional<String?> = Optional.Absent,
)
