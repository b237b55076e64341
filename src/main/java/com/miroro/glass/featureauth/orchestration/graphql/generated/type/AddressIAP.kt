/*
 * Holds address input values where only addressLine1 is required; every other field defaults to
 * Optional.Absent.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class AddressIAP(
  val addressLine1: String,
  val city: Optional<String?> = Optional.Absent,
  val countryCode: Optional<String?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent,
  val state: Optional<String?> = Optional.Absent
)
