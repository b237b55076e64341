/*
 * Describes the updateNotificationStatus GraphQL mutation, which sends a list of EventInput
 * objects to update_notification_updateEventsStatus and reads back a single status string.
 * UpdateNotificationStatus_VariablesAdapter serializes the input field, and
 * UpdateNotificationStatus_ResponseAdapter parses the reply into Data. The operation text, name
 * and id are fixed companion constants. rootField links UpdateNotificationStatusSelections to the
 * schema's Mutation root type.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.UpdateNotificationStatus_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.UpdateNotificationStatus_VariablesAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.UpdateNotificationStatusSelections
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.EventInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
 "RemoveEmptyParenthesesFromAnnotationEntry", "RemoveRedundantQualifierName", "unused")
data class UpdateNotificationStatus(
  val input: Optional<List<EventInput?>?> = Optional.Absent,
) : Mutation<UpdateNotificationStatus.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = UpdateNotificationStatus_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Mutation.type
  ).selections(UpdateNotificationStatusSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateNotificationStatus_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Both the result object and its status are nullable, so a null in either place parses without
   * error and must be checked by callers.
   */
  data class Data(
    val update_notification_updateEventsStatus: Update_notification_updateEventsStatus?,
  ) : Mutation.Data

  data class Update_notification_updateEventsStatus(
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "b19b16bf6275099801ca00421d4558eca373fa46fbfb158ab1f60fd0d1c29b88"

    /**
     * $input is declared as [EventInput] without a !, making it an optional, nullable list of
     * nullable items. This matches the Kotlin type of the input field.
     */
    val OPERATION_DOCUMENT: String =
        "mutation updateNotificationStatus(${'$'}input: [EventInput]) { update_notification_updateEventsStatus(input: ${'$'}input) { status } }"

    const val OPERATION_NAME: String = "updateNotificationStatus"
  }
}
