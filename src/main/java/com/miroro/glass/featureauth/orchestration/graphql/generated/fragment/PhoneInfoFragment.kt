/*
 * Holds the decoded phone-info fragment: the two trust flags and shouldCollectPhone are required,
 * while the phone digits, masked details and login id may be null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment

data class PhoneInfoFragment(
  val isEmailSessionTrusted: Boolean,
  val isPhoneSessionTrusted: Boolean,
  val phoneLastFour: String?,
  val maskedPhoneNumberDetails: MaskedPhoneNumberDetails?,
  val shouldCollectPhone: Boolean,
  val loginId: String?
) : Fragment.Data {
  data class MaskedPhoneNumberDetails(
    val loginPhoneLastFour: String,
    val countryCode: String?,
    val isoCountryCode: String?
  )
}
