/*
 * Holds one login's details as read from a GraphQL response by AuthFragmentImpl_ResponseAdapter;
 * nullable properties are those the adapter accepts as missing or null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType

data class AuthFragment(
  val loginId: String,
  val loginIdType: LoginType,
  val emailId: String?,
  val cid: String,
  val authCode: String?,
  val identityToken: String,
  val phoneNumber: PhoneNumber?,
  val firstName: String,
  val lastName: String,
  @Deprecated(message = "No longer supported")
  val isAssociate: Boolean
) : Fragment.Data {
  /**
   * Only number is required; both country codes may be null.
   */
  data class PhoneNumber(
    val countryCode: String?,
    val number: String,
    val isoCountryCode: String?
  )
}
