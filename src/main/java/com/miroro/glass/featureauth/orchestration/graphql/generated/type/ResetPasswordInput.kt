/*
 * Carries the arguments of a password reset; a field left as Optional.Absent is omitted, which
 * differs from sending Optional.Present(null).
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class ResetPasswordInput(
    val loginId: String,
    val loginIdType: LoginType,
    val otpOperation: Optional<OtpOperation? > = Optional.Absent,
    @Deprecated("Use `otpOperation`.")
    val otpType: Optional<ResetOtpType? > = Optional.Absent,
    val password: String,
    val rememberMe: Optional<Boolean? > = Optional.Absent,
    val ssoOptions: Optional<SsoOptions? > = Optional.Absent,
    val useCase: Optional<String? > = Optional.Absent
)
