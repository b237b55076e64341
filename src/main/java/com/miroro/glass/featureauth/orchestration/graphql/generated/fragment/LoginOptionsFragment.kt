/*
 * Carries the data of a GraphQL fragment that describes how an account can sign in: its login
 * identifier and type, full and masked contact details, preferred and last-used methods, and which
 * factors it allows (phone OTP, email OTP, password). It implements Apollo's Fragment.Data and is
 * immutable data, with two nested types for the full and masked phone number.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastLoginPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastSignInPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginOption
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType

/**
 * Nullable fields may be absent. The deprecated signInPreference and lastSignInPreference sit
 * alongside their replacements, loginPreference and lastLoginPreference.
 */
data class LoginOptionsFragment(
  val loginId: String,
  val loginIdType: LoginType,
  val emailId: String?,
  val phoneNumber: PhoneNumber?,
  val maskedPhoneNumberDetails: MaskedPhoneNumberDetails?,
  val loginPhoneLastFour: String?,
  val loginMaskedEmailId: String?,
  val loginPreference: LoginPreference,
  val lastLoginPreference: LastLoginPreference?,
  val canUsePhoneOTP: Boolean,
  val canUseEmailOTP: Boolean,
  val canUsePassword: Boolean,
  val hasRemainingFactors: Boolean,
  val isPhoneConnected: Boolean?,
  val otherAccountsWithPhone: Int?,
  @Deprecated(message = "Use `loginPreference`.")
  val signInPreference: LoginOption,
  @Deprecated(message = "Use `lastLoginPreference`.")
  val lastSignInPreference: LastSignInPreference?,
) : Fragment.Data {
  /**
   * The number is always present; the country codes may be missing.
   */
  data class PhoneNumber(
    val number: String,
    val countryCode: String?,
    val isoCountryCode: String?,
  )

  /**
   * Holds only the last four digits, not the full number.
   */
  data class MaskedPhoneNumberDetails(
    val loginPhoneLastFour: String,
    val countryCode: String?,
    val isoCountryCode: String?,
  )
}
