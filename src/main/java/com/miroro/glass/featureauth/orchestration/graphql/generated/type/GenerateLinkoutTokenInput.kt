/*
 * Holds the input for a linkout-token request: targetUrl is required, and ssoOptions defaults to
 * Optional.Absent rather than null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class GenerateLinkoutTokenInput(
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
  val targetUrl: kotlin.String
)
