/*
 * Input for unregistering a device: app id, bundle id and customer id are required, while app and
 * OS versions default to Optional.Absent.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class CommsUnregisterDeviceInput(
  val appId: String,
  val appVersion: Optional<String?> = Optional.Absent,
  val bundleId: String,
  val customerId: String,
  val osVersion: Optional<String?> = Optional.Absent
)
