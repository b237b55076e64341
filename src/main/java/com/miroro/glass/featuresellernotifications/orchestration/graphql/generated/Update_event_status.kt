/*
 * Describes one GraphQL mutation that sends a single optional event input and reads back a status
 * string. Apollo calls serializeVariables to write params into the request, sends the document or
 * its id, and then parses the reply through adapter() into Data, whose nested UpdateEventsStatus
 * carries the status.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Update_event_status_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Update_event_status_VariablesAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.Update_event_statusSelections
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.EventInput

data class Update_event_status(
  val params: Optional<EventInput?> = Optional.Absent) : Mutation<Update_event_status.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Update_event_status_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = Update_event_status_ResponseAdapter.Data.obj()

  /**
   * Roots the selections at "data" of the schema's Mutation type, giving Apollo the response shape
   * it walks for features such as the normalized cache.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Mutation.type
      ).selections(Update_event_statusSelections.__root).build()

  public data class Data(
    public val updateEventsStatus: UpdateEventsStatus?
  ) : Mutation.Data

  public data class UpdateEventsStatus(
    public val status: String?
  )

  public companion object {
    /**
     * id() returns this, and Apollo can send it in place of the full document when persisted
     * queries are used.
     */
    public const val OPERATION_ID: String =
        "ea441c58db28ee8b1283fd31a70313b073d7c59ddb6ac017c1009ed524206864"

    /**
     * The single $params value is wrapped in a list literal, so the server field always receives a
     * one-element list.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation update_event_status(${'$'}params: EventInput) { updateEventsStatus(input: [${'$'}params]) { status } }"

    public const val OPERATION_NAME: String = "update_event_status"
  }
}
