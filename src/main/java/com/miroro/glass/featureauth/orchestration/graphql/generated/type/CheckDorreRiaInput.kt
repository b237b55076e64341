/*
 * Holds input arguments where cohort is required; each Optional field stays Absent unless set to
 * Optional.Present, which can also carry an explicit null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class CheckDorreRiaInput(
  val clientId: Optional<String?> = Optional.Absent,
  val cohort: String,
  val isAnnualReverification: Optional<Boolean?> = Optional.Absent,
  val provider: Optional<String?> = Optional.Absent,
  val reVerify: Optional<Boolean?> = Optional.Absent,
  val tier: Optional<String?> = Optional.Absent,
  val verifiedInHours: Optional<Int?> = Optional.Absent
)
