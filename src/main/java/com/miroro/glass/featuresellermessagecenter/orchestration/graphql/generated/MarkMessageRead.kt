package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.MarkMessageRead_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.MarkMessageRead_VariablesAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.MarkMessageReadSelections
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MarkReadInput

/**
 * Optional.Absent is the default, so MarkMessageRead() omits the input and lets the server decide.
 * Optional.Present(null) sends an explicit null instead.
 */
data class MarkMessageRead(
  val payload: Optional<MarkReadInput?> = Optional.Absent,
) : Mutation<MarkMessageRead.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * This writes the payload through the generated adapter; an Absent payload is left out of the
   * variables rather than sent as null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MarkMessageRead_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MarkMessageRead_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Mutation.type)
      .selections(MarkMessageReadSelections.__root)
      .build()

  /**
   * The field is nullable, so a null result is passed to the caller as null rather than thrown.
   */
  data class Data(
    val update_messages_markRead: Update_messages_markRead?,
  ) : Mutation.Data

  data class Update_messages_markRead(
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "be27bda6033dd59f549b4b3e42902a6f34b66a77004912ee07d0b521f409da16"

    /**
     * ${'$'} writes a literal dollar sign, keeping the GraphQL variable $payload out of Kotlin
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation MarkMessageRead(${'$'}payload: MarkReadInput) { update_messages_markRead(input: ${'$'}payload) { status } }"

    const val OPERATION_NAME: String = "MarkMessageRead"
  }
}
