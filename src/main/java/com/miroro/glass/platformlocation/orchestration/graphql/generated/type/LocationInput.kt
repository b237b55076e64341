/*
 * Holds the filters for a location search as an immutable value. Every field defaults to
 * Optional.Absent, so only fields wrapped in Optional.Present are sent.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) differs from Absent because it sends an explicit null instead of omitting
 * the field. radius and maxCount are Int, while latitude and longitude are Double.
 */
data class LocationInput(
  val accessTypes: Optional<List<NodeAccessType>?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val latitude: Optional<Double?> = Optional.Absent,
  val longitude: Optional<Double?> = Optional.Absent,
  val maxCount: Optional<Int?> = Optional.Absent,
  val nodeTypes: Optional<List<NodeType>?> = Optional.Absent,
  val offerId: Optional<String?> = Optional.Absent,
  val partnerIds: Optional<List<String>?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent,
  val productId: Optional<String?> = Optional.Absent,
  val radius: Optional<Int?> = Optional.Absent,
  val serviceTypes: Optional<List<NodeServiceType>?> = Optional.Absent,
  val stateOrProvince: Optional<String?> = Optional.Absent
)
