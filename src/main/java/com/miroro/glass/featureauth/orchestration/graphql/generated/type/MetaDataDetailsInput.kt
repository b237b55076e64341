/*
 * Request input for metadata details. cohort is required, while fieldName and text default to
 * Absent, so they are left out of the request rather than sent as null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class MetaDataDetailsInput(
  val cohort: String,
  val fieldName: Optional<String?> = Optional.Absent,
  val text: Optional<String?> = Optional.Absent
)
