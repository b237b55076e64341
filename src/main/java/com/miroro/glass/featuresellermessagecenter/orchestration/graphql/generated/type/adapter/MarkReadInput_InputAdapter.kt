/*
 * Writes a MarkReadInput, whose only field is incidents, into JSON request fields and throws
 * IllegalStateException if asked to parse one. When incidents is Absent nothing at all is written,
 * so this adapter produces no key.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MarkReadInput

object MarkReadInput_InputAdapter : Adapter<MarkReadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkReadInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MarkReadInput,
  ) {
    if (value.incidents is Optional.Present) {
      writer.name("incidents")
      // obj() wraps each list element in its own object, and IncidentReadStatus_InputAdapter fills
      // it in; null elements and a Present(null) list are both written as null.
      IncidentReadStatus_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.incidents)
    }
  }
}
