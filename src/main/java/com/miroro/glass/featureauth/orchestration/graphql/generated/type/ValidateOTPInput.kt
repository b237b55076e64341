/*
 * Describes the input for validating a one-time code. Only otpCode is required. Every other field
 * is an Apollo Optional that defaults to Absent, so callers set just the fields a given OTP flow
 * needs.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * With Apollo, Optional.Absent leaves a field out of the sent input, while Optional.Present(null)
 * sends an explicit null.
 */
data class ValidateOTPInput(
val alternateRecipient: Optional<String?> = Optional.Absent,
val loginId: Optional<String?> = Optional.Absent,
val loginIdType: Optional<com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType?> = Optional.Absent,
    val nonProfilePhoneNumber: Optional<IdentityPhoneNumberInput?> = Optional.Absent,
val otpCode: String,
val otpOperation: Optional<com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpOperation?> = Optional.Absent,
val otpType: Optional<com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpType?> = Optional.Absent,
    @Deprecated(message = "Use `nonProfilePhoneNumber`.")
    val phoneNumber: Optional<String?> = Optional.Absent,

    val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
val useCase: Optional<String?> = Optional.Absent
)
