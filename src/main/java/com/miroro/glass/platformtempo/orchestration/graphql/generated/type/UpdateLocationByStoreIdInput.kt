/*
 * Holds an update request's node ID and postal code, both non-null strings.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.type

data class UpdateLocationByStoreIdInput(
  val nodeId: String,
  val postalCode: String,
)
