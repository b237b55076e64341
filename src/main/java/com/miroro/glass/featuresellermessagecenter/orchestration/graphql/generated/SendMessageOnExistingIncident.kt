/*
 * Describes a GraphQL mutation that sends a message on an existing incident, with an optional
 * ExistingEmailInput as its only variable. To build the request, the runtime reads id, document
 * and name, and calls serializeVariables to write the payload through the variables adapter. The
 * reply is parsed by adapter() into Data, whose nested types follow the fields selected in the
 * document. rootField gives the compiled selection tree, rooted at the Mutation type.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.SendMessageOnExistingIncident_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.SendMessageOnExistingIncident_VariablesAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.SendMessageOnExistingIncidentSelections
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ExistingEmailInput

import java.io.IOException

/**
 * The payload defaults to Optional.Absent. Absent and Present(null) are separate states, so the
 * variables adapter can tell an omitted payload from an explicit null.
 */
data class SendMessageOnExistingIncident(
  val payload: Optional<ExistingEmailInput?> = Optional.Absent
) : Mutation<SendMessageOnExistingIncident.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passes this to the variables adapter so that it can read payload. Any IOException comes from
    // writing to the JsonWriter.
    SendMessageOnExistingIncident_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response's data object.
   */
  override fun adapter(): Adapter<Data> = SendMessageOnExistingIncident_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root field is named "data" to match the top-level key of a GraphQL response, and its
    // selections come from __root.
    return CompiledField.Builder(
      "data",
      com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Mutation.type
    ).selections(SendMessageOnExistingIncidentSelections.__root).build()
  }

  /**
   * The property name matches the mutation field in OPERATION_DOCUMENT. It is nullable, so callers
   * must handle a missing result.
   */
  public data class Data(
    public val create_messages_sendMessageOnIncident: Create_messages_sendMessageOnIncident?
  ) : Mutation.Data

  /**
   * Each property is nullable. attachments is a nullable list whose items may also be null.
   */
  public data class Create_messages_sendMessageOnIncident(
    public val incidentId: String?,
    public val messageId: String?,
    public val subject: String?,
    public val message: String?,
    public val createdAt: String?,
    public val status: String?,
    public val attachments: List<Attachment?>?
  )

  public data class Attachment(
    public val fileName: String?,
    public val attachmentId: String?
  )

  public companion object {
    /**
     * Inside the string, \$ keeps $payload as literal text. The variable is passed to the field
     * argument named message, not one named payload.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation SendMessageOnExistingIncident(\$payload: ExistingEmailInput) { create_messages_sendMessageOnIncident(message: \$payload) { incidentId messageId subject message createdAt status attachments { fileName attachmentId } } }"

    public const val OPERATION_ID: String =
        "d166a4f8b271aade4b7c93a32a341441f48890febec62a1ddaf4e3b829cccf44"

    public const val OPERATION_NAME: String = "SendMessageOnExistingIncident"
  }
}
