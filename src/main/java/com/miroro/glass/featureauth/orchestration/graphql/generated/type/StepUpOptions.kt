package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * StepUpOptions
 *
 * @param nonProfilePhoneNumber `IdentityPhoneNumberInput`
 * @param otpCode OTP code
 * @param otpOperation Operation Type
 * @param phoneNumber Deprecated, Use `nonProfilePhoneNumber`
 */
data class StepUpOptions(
  val nonProfilePhoneNumber: Optional<IdentityPhoneNumberInput?> = Optional.Absent,
  val otpCode: String,
  val otpOperation: Optional<String?> = Optional.Absent,
  @Deprecated(
    message = "Use `nonProfilePhoneNumber`."
  )
  val phoneNumber: Optional<String?> = Optional.Absent
)
