/*
 * Input holder for a phone number: number is required, while both country fields default to
 * Optional.Absent.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class IdentityPhoneNumberInput(
    val countryCode: Optional<String?> = Optional.Absent,
    val isoCountryCode: Optional<String?> = Optional.Absent,
    val number: String
)
