/*
 * Email input: message, customerOrderId, itemName and subject are required, while itemId,
 * productId and gtin default to Absent, so they are left out unless set.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class EmailDTO(
  val message: String,
  val customerOrderId: String,
  val itemId: Optional<String?> = Optional.Absent,
  val productId: Optional<String?> = Optional.Absent,
  val gtin: Optional<String?> = Optional.Absent,
  val itemName: String,
  val subject: String
)
