/*
 * Carries the identity token to validate; SSO options are left out unless set.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class ValidateTokenInput(
val identityToken: String,
    val ssoOptions: Optional<SsoOptions?> = Optional.Absent
)
