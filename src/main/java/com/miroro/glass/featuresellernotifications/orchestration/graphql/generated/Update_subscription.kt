/*
 * Describes a GraphQL mutation that sends a list of event inputs in one request and reads back one
 * status string. The flow matches update_event_status: serializeVariables writes input, the
 * document or id is sent, and adapter() parses the reply into Data, whose nested type carries the
 * status.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Update_subscription_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Update_subscription_VariablesAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.Update_subscriptionSelections
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.EventInput

data class Update_subscription(
  val input: Optional<List<EventInput?>?> = Optional.Absent) : Mutation<Update_subscription.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Update_subscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = Update_subscription_ResponseAdapter.Data.obj()

  /**
   * Roots the selections at "data" of the Mutation type, so Apollo knows which fields to expect
   * when reading or caching the response.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Mutation.type
      ).selections(Update_subscriptionSelections.__root).build()

  /**
   * The field is nullable, so callers must handle a reply where the server returns no update
   * result.
   */
  public data class Data(
    public val update_notification_updateSubscription: Update_notification_updateSubscription?
  ) : Mutation.Data

  public data class Update_notification_updateSubscription(
    public val status: String?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d1df344a25626c34a30eaedb42fb81276db879f1d0e1b164c1d0397a2197d8a8"

    /**
     * Unlike update_event_status, $input is already a list and is passed through without wrapping,
     * so callers build the whole list themselves.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation update_subscription(${'$'}input: [EventInput]) { update_notification_updateSubscription(input: ${'$'}input) { status } }"

    public const val OPERATION_NAME: String = "update_subscription"
  }
}
