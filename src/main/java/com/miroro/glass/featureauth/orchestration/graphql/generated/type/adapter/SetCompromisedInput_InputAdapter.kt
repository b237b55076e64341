/*
 * Serializes a SetCompromisedInput into JSON as a one-key object body holding "userData". It only
 * supports writing: reading throws, because the value is only ever sent, never parsed.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SetCompromisedInput

object SetCompromisedInput_InputAdapter : Adapter<SetCompromisedInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetCompromisedInput {
    // Input objects only travel from client to server, so a response reader reaching this adapter
    // means a schema or wiring mix-up; failing loudly stops a half-built value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetCompromisedInput,
  ) {
    // No beginObject here, so the caller must already have opened the enclosing JSON object, for
    // example through obj().
    writer.name("userData")
    StringAdapter.toJson(writer, customScalarAdapters, value.userData)
  }
}
