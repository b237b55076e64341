/*
 * Writes an ExistingEmailInput as fields of a JSON request object and throws IllegalStateException
 * if asked to parse one. incidentId, message, commType and attachments are each written only when
 * Present, in that order; Present(null) becomes an explicit null and Absent leaves the key out.
 * Attachments go through AttachmentInput_InputAdapter, the same adapter EmailInput_InputAdapter
 * uses, so a change to attachment fields affects both.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ExistingEmailInput

object ExistingEmailInput_InputAdapter : Adapter<ExistingEmailInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExistingEmailInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExistingEmailInput,
  ) {
    if (value.incidentId is Optional.Present) {
      writer.name("incidentId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.incidentId)
    }

    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.message)
    }

    if (value.commType is Optional.Present) {
      writer.name("commType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.commType)
    }

    // A Present empty list is written as [], which differs from Present(null), written as null,
    // and from Absent, which writes no key.
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      AttachmentInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.attachments)
    }
  }
}
