/*
 * Holds one named category and its on/off status flag, carried in PushPermission's optional
 * category list.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

data class CommsCategory(
  val name: String,
  val status: Boolean
)
