/*
 * Reads and writes the JSON response of SendMessageNewIncident in three nested levels: Data holds
 * the optional create_messages_sendMessage object, Create_messages_sendMessage holds six strings
 * plus an attachments list, and Attachment holds a file name and an id. Parsing flows downward,
 * with each level delegating its nested object through obj(), which brackets the object, and
 * nullable(), which passes JSON null through as null. Every fromJson starts its fields at null and
 * fills them only as selectName reports known names, so fields missing from the response remain
 * null. Every toJson writes all fields in RESPONSE_NAMES order, including null ones.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageNewIncident

public object SendMessageNewIncident_ResponseAdapter {
  public object Attachment : Adapter<SendMessageNewIncident.Attachment> {
    /**
     * Index 0 maps to fileName and index 1 to attachmentId in the when below, so a name that
     * selectName reports as 1 is stored as the attachment id.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fileName", "attachmentId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendMessageNewIncident.Attachment {
      var _fileName: String? = null
      var _attachmentId: String? = null

      // The loop ends on the first selectName result that is not a listed index, which is how the
      // end of the object is detected; the obj() wrapper around this adapter consumes the object's
      // braces.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _attachmentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return SendMessageNewIncident.Attachment(
          fileName = _fileName,
          attachmentId = _attachmentId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendMessageNewIncident.Attachment
    ) {
      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)

      writer.name("attachmentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentId)
    }
  }

  public object Create_messages_sendMessage :
      Adapter<SendMessageNewIncident.Create_messages_sendMessage> {
    /**
     * Seven names, with indices 0 to 6, each paired with the branch of the same number in
     * fromJson; adding a field needs a new name, a new variable and a new branch with the next
     * index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("incidentId", "messageId", "subject", "message",
        "createdAt", "status", "attachments")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendMessageNewIncident.Create_messages_sendMessage {
      var _incidentId: String? = null
      var _messageId: String? = null
      var _subject: String? = null
      var _message: String? = null
      var _createdAt: String? = null
      var _status: String? = null
      var _attachments: List<SendMessageNewIncident.Attachment?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _incidentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _messageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads a nullable list whose elements are nullable Attachment objects, so
          // attachments: null gives a null list, and [null, {"fileName": "a"}] gives a two-element
          // list whose first entry is null.
          6 -> _attachments =
              SendMessageNewIncident_ResponseAdapter.Attachment.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All seven values are nullable, so an empty object {} still builds a model with every
      // property null.
      return SendMessageNewIncident.Create_messages_sendMessage(
          incidentId = _incidentId,
          messageId = _messageId,
          subject = _subject,
          message = _message,
          createdAt = _createdAt,
          status = _status,
          attachments = _attachments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendMessageNewIncident.Create_messages_sendMessage
    ) {
      writer.name("incidentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.incidentId)

      writer.name("messageId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageId)

      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("attachments")
      // Writes the same nested shape that fromJson reads, so a null list is written as null and
      // null entries inside the list stay null.
      SendMessageNewIncident_ResponseAdapter.Attachment.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  public object Data : Adapter<SendMessageNewIncident.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("create_messages_sendMessage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendMessageNewIncident.Data {
      var _create_messages_sendMessage: SendMessageNewIncident.Create_messages_sendMessage? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The whole sendMessage object may be null in the response; nullable() then leaves the
          // field null without calling the nested adapter.
          0 ->
              _create_messages_sendMessage =
                  SendMessageNewIncident_ResponseAdapter.Create_messages_sendMessage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return SendMessageNewIncident.Data(
          create_messages_sendMessage = _create_messages_sendMessage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendMessageNewIncident.Data
    ) {
      writer.name("create_messages_sendMessage")
      SendMessageNewIncident_ResponseAdapter.Create_messages_sendMessage.obj().nullable().toJson(writer, customScalarAdapters, value.create_messages_sendMessage)
    }
  }
}
