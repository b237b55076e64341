package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 *  User Login with OTP input.
 *
 * @param[loginId] : user login identity.
 * @param[loginIdType] : login identity type.
 * @param[otpCode] : otp code.
 * @param[otpOperation] : otp operation.
 * @param[otpType] : otp type.
 * @param[rememberMe] : remember me.
 * @param[ssoOptions] : sso options.
 * @param[useCase] : auth use case.
 */
data class SignInWithOTPInput(
  val loginId: String,
  val loginIdType: LoginType,
  val otpCode: String,
  val otpOperation: Optional<OtpOperation?> = Optional.Absent,
  @Deprecated("Use `otpOperation`.")
  val otpType: Optional<SignInOtpType?> = Optional.Absent,
  val rememberMe: Optional<Boolean?> = Optional.Absent,
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
  val useCase: Optional<String?> = Optional.Absent,
)
