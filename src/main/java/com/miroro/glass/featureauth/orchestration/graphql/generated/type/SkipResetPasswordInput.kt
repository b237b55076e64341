package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * SkipResetPasswordInput
 *
 * @param loginId Login ID
 * @param loginIdType See [LoginType]
 * @param otpOperation OTP operation details.
 * @param otpType Deprecated, use `otpOperation`.
 * @param rememberMe Remember Me flag
 * @param ssoOptions See [SsoOptions]
 * @param useCase Use case
 */
data class SkipResetPasswordInput(
  val loginId: String,
  val loginIdType: LoginType,
  val otpOperation: Optional<OtpOperation?> = Optional.Absent,
  @Deprecated(
    message = "Use `otpOperation`."
  )
  val otpType: Optional<ResetOtpType?> = Optional.Absent,
  val rememberMe: Optional<Boolean?> = Optional.Absent,
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
  val useCase: Optional<String?> = Optional.Absent
)
