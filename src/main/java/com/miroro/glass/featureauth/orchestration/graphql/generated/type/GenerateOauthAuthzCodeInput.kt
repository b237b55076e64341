/*
 * Holds the input for an OAuth authorization code request, where ssoOptions is required and cannot
 * be null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

data class GenerateOauthAuthzCodeInput(
  val ssoOptions: com.miroro.glass.featureauth.orchestration.graphql.generated.type.SsoOptions
)
