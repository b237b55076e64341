package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * A GetPhoneInfoInput is used for the getPhoneInfo field.
 */
data class GetPhoneInfoInput(
  /**
   * The login credential being used for phone verification. If not supplied, the
   * login id will be pulled from the ssoData, if it exists.
   */
  val loginId: Optional<String?> = Optional.Absent,
  /**
   * The sso data from an authenticated sso flow.
   */
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent
)
