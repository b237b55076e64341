/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. The instance holds the optional
 * input list, which serializeVariables writes through the variables adapter when a request is
 * built. adapter() parses the JSON reply into Data, whose one nullable field holds a status
 * string. rootField() exposes the same selections, rooted at the Mutation type, for Apollo's
 * normalized cache.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Create_subscription_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Create_subscription_VariablesAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.Create_subscriptionSelections
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.EventInput

// AUTO-GENERATED FILE. DO NOT MODIFY.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class Create_subscription(
  val input: Optional<List<EventInput?>?> = Optional.Absent
) : Mutation<Create_subscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * In Apollo's Optional, Absent (the default here) omits the input variable, while Present(null)
   * sends an explicit null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Create_subscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = Create_subscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Mutation.type
    )
    .selections(Create_subscriptionSelections.__root)
    .build()
  }

  /**
   * Both levels are nullable, so callers must handle null for the result object and for its
   * status.
   */
  data class Data(
    val create_notification_createSubscription: Create_notification_createSubscription?
  ) : Mutation.Data

  data class Create_notification_createSubscription(
    val status: String?
  )

  companion object {
    /**
     * This is a getter rather than a const, so the string is built on each call. The backslash
     * stops Kotlin from reading $input as a template, so the GraphQL variable name is sent
     * literally.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation create_subscription(\$input: [EventInput]) { create_notification_createSubscription(input: \$input) { status } }"

    const val OPERATION_ID: String = "65a930640513f2a836a9c272d31aed5ea47ebe1ee3ac7e30c03675ad3349e3e6"

    const val OPERATION_NAME: String = "create_subscription"
  }
}
