/*
 * Holds parsed multi-factor sign-in data as an immutable Fragment.Data value: the next factor to
 * use, optional phone and receipt details, and whether more factors remain.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MultiFactorOption

data class MultiFactorInfoFragment(
  val nextFactor: MultiFactorOption,
  val phoneLastFour: String?,
  val maskedPhoneNumberDetails: MaskedPhoneNumberDetails?,
  val receiptId: String?,
  val hasRemainingFactors: Boolean,
) : Fragment.Data {

  data class MaskedPhoneNumberDetails(
    val loginPhoneLastFour: String,
    val countryCode: String?,
    val isoCountryCode: String?,
  )
}
