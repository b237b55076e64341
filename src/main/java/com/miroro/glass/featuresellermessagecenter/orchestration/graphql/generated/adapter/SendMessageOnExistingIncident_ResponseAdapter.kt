/*
 * Converts the JSON response of the SendMessageOnExistingIncident operation to and from its Kotlin
 * models, with one adapter object per level of nesting. Data reads the single top-level field and
 * hands its object to Create_messages_sendMessageOnIncident. That adapter reads six nullable
 * strings and passes each element of the attachments array to Attachment. Reading accepts field
 * names in whatever order they arrive and builds the model when the name loop ends, while writing
 * emits names in a fixed order. None of the adapter objects keeps state between calls, because
 * every local var lives only for one fromJson call.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageOnExistingIncident
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SendMessageOnExistingIncident_ResponseAdapter {

  object Data : Adapter<SendMessageOnExistingIncident.Data> {
    /**
     * The position of each name in this list is the index selectName returns for it, so it must
     * line up with the branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("create_messages_sendMessageOnIncident")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageOnExistingIncident.Data {
      var _create_messages_sendMessageOnIncident:
          SendMessageOnExistingIncident.Create_messages_sendMessageOnIncident? = null
      // Any selectName result other than 0 ends the loop and builds the model from what was seen,
      // so a missing key leaves the field null and a repeated key overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() layer turns a JSON null into a null field instead of passing it to the
          // nested object adapter.
          0 -> _create_messages_sendMessageOnIncident =
              Create_messages_sendMessageOnIncident.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else ->
            return SendMessageOnExistingIncident.Data(_create_messages_sendMessageOnIncident)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendMessageOnExistingIncident.Data,
    ) {
      // No object is opened here, since the caller has already started the enclosing object, and
      // the key is written even when the value is null.
      writer.name("create_messages_sendMessageOnIncident")
      Create_messages_sendMessageOnIncident.obj().nullable()
          .toJson(writer, customScalarAdapters, value.create_messages_sendMessageOnIncident)
    }
  }

  object Create_messages_sendMessageOnIncident :
      Adapter<SendMessageOnExistingIncident.Create_messages_sendMessageOnIncident> {
    /**
     * Order matters because 'status' must stay index 5 and 'attachments' index 6 to match the
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("incidentId", "messageId", "subject", "message", "createdAt",
        "status", "attachments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageOnExistingIncident.Create_messages_sendMessageOnIncident {
      var _incidentId: String? = null
      var _messageId: String? = null
      var _subject: String? = null
      var _message: String? = null
      var _createdAt: String? = null
      var _status: String? = null
      var _attachments:
          List<SendMessageOnExistingIncident.Attachment?>? = null
      // Fields may arrive in any order; for example {"status":"x","incidentId":"1"} takes branch 5
      // and then branch 0, and leaves the other five fields null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _incidentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _messageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There are two layers of nullability here: a null array gives a null list, while [null,
          // {...}] gives a list whose first element is null and whose second is read by
          // Attachment.
          6 -> _attachments = Attachment.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else ->
            return SendMessageOnExistingIncident.Create_messages_sendMessageOnIncident(_incidentId, _messageId,
                _subject, _message, _createdAt, _status, _attachments)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendMessageOnExistingIncident.Create_messages_sendMessageOnIncident,
    ) {
      // Keys are written in this fixed order, each one even when its value is null, so the output
      // order does not depend on the order in which fromJson read them.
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
      // This mirrors the read side, so a null list is written as null and each null element inside
      // the list is written as null.
      Attachment.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  object Attachment : Adapter<SendMessageOnExistingIncident.Attachment> {
    val RESPONSE_NAMES: List<String> = listOf("fileName", "attachmentId")

    /**
     * A missing fileName or attachmentId stays null, so this adapter never fails on absent keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageOnExistingIncident.Attachment {
      var _fileName: String? = null
      var _attachmentId: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _attachmentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            return SendMessageOnExistingIncident.Attachment(_fileName, _attachmentId)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendMessageOnExistingIncident.Attachment,
    ) {
      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)

      writer.name("attachmentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentId)
    }
  }
}
