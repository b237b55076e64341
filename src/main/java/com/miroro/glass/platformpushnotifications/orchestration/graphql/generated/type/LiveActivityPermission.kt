/*
 * Holds two required live-activity flags: whether the feature is enabled and whether frequent
 * updates are allowed.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

data class LiveActivityPermission(
  val frequentUpdatesEnabled: Boolean,
  val statusEnabled: Boolean
)
