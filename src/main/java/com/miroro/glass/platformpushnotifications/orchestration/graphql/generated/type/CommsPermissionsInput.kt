/*
 * Input object that pairs a required app id with optional live-activity and push permission
 * settings, each defaulting to Optional.Absent.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class CommsPermissionsInput(
  val appId: String,
  val liveActivityPermission: Optional<com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.LiveActivityPermission?> = Optional.Absent,
  val pushPermission: Optional<com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.PushPermission?> = Optional.Absent
)
