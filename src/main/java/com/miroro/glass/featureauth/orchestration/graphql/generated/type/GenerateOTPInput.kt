/*
 * Holds the input for an OTP generation request. Every field defaults to Optional.Absent, so
 * callers set only the fields they need, and GenerateOTPInput() with no arguments is valid.
 * Optional.Absent differs from Optional.Present(null), which carries an explicit null for that
 * field.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class GenerateOTPInput(
  val alternateRecipient: Optional<kotlin.String?> = Optional.Absent,
  val emailId: Optional<kotlin.String?> = Optional.Absent,
  val loginId: Optional<kotlin.String?> = Optional.Absent,
  val loginIdType: Optional<LoginType?> = Optional.Absent,
  val nonProfilePhoneNumber: Optional<IdentityPhoneNumberInput?> = Optional.Absent,
  val otpChannel: Optional<OtpChannel?> = Optional.Absent,
  val otpOperation: Optional<OtpOperation?> = Optional.Absent,
  val otpType: Optional<OtpType?> = Optional.Absent,
  /**
   * @deprecated Use `nonProfilePhoneNumber`.
   */
  @Deprecated(message = "Use `nonProfilePhoneNumber`.")
  val phoneNumber: Optional<kotlin.String?> = Optional.Absent,
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
  val useCase: Optional<kotlin.String?> = Optional.Absent,
  val verificationId: Optional<kotlin.String?> = Optional.Absent
)
