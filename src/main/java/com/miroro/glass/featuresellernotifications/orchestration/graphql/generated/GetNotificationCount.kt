/*
 * Describes one GraphQL query for the Apollo Kotlin runtime that asks for a count of events,
 * optionally filtered by a status string. The status value is written by serializeVariables
 * through the variables adapter. adapter() parses the JSON reply into Data. rootField() exposes
 * the selections, rooted at the Query type, for Apollo's normalized cache.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.GetNotificationCount_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.GetNotificationCount_VariablesAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.GetNotificationCountSelections

// AUTO-GENERATED FILE. DO NOT MODIFY.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class GetNotificationCount(
  val status: Optional<String?> = Optional.Absent
) : Query<GetNotificationCount.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * In Apollo's Optional, leaving status as Absent (the default) omits the variable, while
   * Present(null) sends it as an explicit null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetNotificationCount_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetNotificationCount_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Query.type
    )
    .selections(GetNotificationCountSelections.__root)
    .build()
  }

  /**
   * count and its parent object are both nullable, so a caller must tell a missing count apart
   * from a count of zero.
   */
  data class Data(
    val get_notification_getEventsCount: Get_notification_getEventsCount?
  ) : Query.Data

  data class Get_notification_getEventsCount(
    val count: Int?
  )

  companion object {
    /**
     * The backslash keeps Kotlin from interpolating $status, so the GraphQL variable reaches the
     * server as written.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getNotificationCount(\$status: String) { get_notification_getEventsCount(status: \$status) { count } }"

    const val OPERATION_ID: String = "a84b5d7bb74f84b87f75359add66ef206385f8be7c6cfa815eca1ad177cf3f1a"

    const val OPERATION_NAME: String = "getNotificationCount"
  }
}
