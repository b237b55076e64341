/*
 * Input for a sign-in with a required loginId and password; unlike ResetPasswordInput, loginIdType
 * may be absent.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class SignInV2Input(
    val loginId: String,
    val loginIdType: Optional<LoginType? > = Optional.Absent,
    val password: String,
    val rememberMe: Optional<Boolean? > = Optional.Absent,
    val ssoOptions: Optional<SsoOptions? > = Optional.Absent,
    val useCase: Optional<String? > = Optional.Absent
)
