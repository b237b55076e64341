/*
 * Input pairing a required residency country code with an optional region code.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class ResidencyRegionInput(
    val residencyCountryCode: String,
    val residencyRegionCode: Optional<String? > = Optional.Absent
)
