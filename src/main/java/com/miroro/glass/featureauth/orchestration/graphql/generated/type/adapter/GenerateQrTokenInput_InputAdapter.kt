/*
 * Writes a GenerateQrTokenInput as one JSON string field, clientId, which is always present. The
 * caller supplies the enclosing object braces.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateQrTokenInput

public object GenerateQrTokenInput_InputAdapter : Adapter<GenerateQrTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateQrTokenInput {
    // Parsing this input type is unsupported, and any call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateQrTokenInput,
  ) {
    // clientId is non-optional, so it needs no Optional check and is emitted on every call.
    writer.name("clientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientId)
  }
}
