/*
 * Writes an AttachmentInput as name/value pairs of a JSON request object and refuses to read one
 * back, because fromJson always throws IllegalStateException. toJson writes no braces of its own;
 * the email adapters below call it through obj(), which opens and closes the object around these
 * pairs.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.AttachmentInput

object AttachmentInput_InputAdapter : Adapter<AttachmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttachmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AttachmentInput,
  ) {
    // Absent fields are skipped entirely, while Present(null) is written as an explicit JSON null,
    // so fileName: null and an omitted fileName stay distinct to the receiver.
    if (value.fileName is Optional.Present) {
      writer.name("fileName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fileName)
    }

    if (value.attachmentId is Optional.Present) {
      writer.name("attachmentId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.attachmentId)
    }
  }
}
