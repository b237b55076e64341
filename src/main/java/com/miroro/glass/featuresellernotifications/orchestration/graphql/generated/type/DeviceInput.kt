/*
 * Holds the device fields sent as a GraphQL input object. Each field defaults to Optional.Absent,
 * so only values wrapped in Optional.Present are written to the request.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class DeviceInput(
  val appId: Optional<String?> = Optional.Absent,
  val deviceFingerprint: Optional<String?> = Optional.Absent,
  val customerId: Optional<String?> = Optional.Absent,
  val platform: Optional<String?> = Optional.Absent,
  val pushToken: Optional<String?> = Optional.Absent,
  val bundleId: Optional<String?> = Optional.Absent,
  val osVersion: Optional<String?> = Optional.Absent,
  val appVersion: Optional<String?> = Optional.Absent,
  val registerWithDmp: Optional<Boolean?> = Optional.Absent
)
