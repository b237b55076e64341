package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 *  User signup input.
 *
 * @param[emailId] : user email id.
 * @param[firstName] : user first name.
 * @param[lastName] : user last name.
 * @param[loginId] : user login id.
 * @param[loginIdType] : login identity type.
 * @param[marketingEmailsAccepted] : is user subscribed for marketing emails?
 * @param[middleName] : user middle name.
 * @param[nationalId] : user national id.
 * @param[nonProfilePhoneNumber] : user non-profile phone number.
 * @param[otpType] : otp type.
 * @param[password] : user password.
 * @param[phoneNumber] : user phone number.
 * @param[referralCode] : user referral code.
 * @param[rememberMe] : remember me.
 * @param[residencyRegion] : user residency region.
 * @param[secondLastName] : user second last name.
 * @param[ssoOptions] : sso options.
 * @param[stepUpOptions] : step up options.
 * @param[tp] : no longer supported.
 * @param[useCase] : auth use case.
 */
data class SignUpInput(
  val emailId: Optional<String?> = Optional.Absent,
  val firstName: String,
  val lastName: String,
  val loginId: String,
  val loginIdType: LoginType,
  val marketingEmailsAccepted: Optional<Boolean?> = Optional.Absent,
  val middleName: Optional<String?> = Optional.Absent,
  val nationalId: Optional<String?> = Optional.Absent,
  val nonProfilePhoneNumber: Optional<IdentityPhoneNumberInput?> = Optional.Absent,
  val otpType: Optional<OtpType?> = Optional.Absent,
  val password: String,
  @Deprecated("Use `nonProfilePhoneNumber`.")
  val phoneNumber: Optional<String?> = Optional.Absent,
  val referralCode: Optional<String?> = Optional.Absent,
  val rememberMe: Optional<Boolean?> = Optional.Absent,
  val residencyRegion: Optional<ResidencyRegionInput?> = Optional.Absent,
  val secondLastName: Optional<String?> = Optional.Absent,
  val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
  val stepUpOptions: Optional<StepUpOptions?> = Optional.Absent,
  @Deprecated("No longer supported")
  val tp: Optional<String?> = Optional.Absent,
  val useCase: Optional<String?> = Optional.Absent,
)
