/*
 * Defines a GraphQL mutation that sends a message as a new incident, carrying one optional
 * EmailInput payload. Apollo calls serializeVariables to write the payload through the variables
 * adapter and parses the reply with the response adapter into Data. Data's one nullable field
 * holds the created message with its incident id, status and attachments.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.SendMessageNewIncident_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.SendMessageNewIncident_VariablesAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.SendMessageNewIncidentSelections
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.EmailInput
import com.apollographql.apollo3.api.obj

/**
 * With the default Optional.Absent the payload variable is left out of the variables JSON, whereas
 * Optional.Present(null) sends an explicit null.
 */
public data class SendMessageNewIncident(
  public val payload: Optional<EmailInput?> = Optional.Absent
) : Mutation<SendMessageNewIncident.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendMessageNewIncident_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SendMessageNewIncident_ResponseAdapter.Data.obj()

  /**
   * The selection tree is rooted at the schema's Mutation type under the name data, matching the
   * fields listed in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Mutation.type
      )
        .selections(SendMessageNewIncidentSelections.__root)
        .build()

  /**
   * Every response field is nullable, so callers must handle a null message object and null
   * entries inside the attachments list.
   */
  public data class Data(
    public val create_messages_sendMessage: Create_messages_sendMessage?,
  ) : Mutation.Data

  public data class Create_messages_sendMessage(
    public val incidentId: String?,
    public val messageId: String?,
    public val subject: String?,
    public val message: String?,
    public val createdAt: String?,
    public val status: String?,
    public val attachments: List<Attachment?>?,
  )

  public data class Attachment(
    public val fileName: String?,
    public val attachmentId: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f53892c88ed44b1e3806be08dc8e1b2e5a39eda57c4c11af7798f9080f04513c"

    public const val OPERATION_NAME: String = "sendMessageNewIncident"

    /**
     * ${'$'} puts a literal dollar sign into the string, so $payload stays a GraphQL variable
     * instead of a Kotlin template; it is passed as the message argument.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation sendMessageNewIncident(${'$'}payload: EmailInput) { create_messages_sendMessage(message: ${'$'}payload) { incidentId messageId subject message createdAt status attachments { fileName attachmentId } } }"
  }
}
