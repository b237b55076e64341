/*
 * Serialises the GenerateQrToken operation's variables for an outgoing request. The single input
 * value is written as a nested object through the input-type adapter, and reading the variables
 * back is refused.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.GenerateQrTokenInput_InputAdapter

object GenerateQrToken_VariablesAdapter : Adapter<GenerateQrToken> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateQrToken {
    // Variables can only be written, so any attempt to parse them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GenerateQrToken
  ) {
    // Writes only the name/value pair, so the caller must already have opened the surrounding JSON
    // object.
    writer.name("input")
    GenerateQrTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
