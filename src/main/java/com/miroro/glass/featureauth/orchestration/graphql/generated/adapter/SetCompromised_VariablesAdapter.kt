/*
 * Serializes the SetCompromised operation's variables, consisting of a single input object written
 * through its generated input adapter. The adapter is only meant for writing, so reading always
 * throws.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.SetCompromised
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.SetCompromisedInput_InputAdapter

object SetCompromised_VariablesAdapter : Adapter<SetCompromised> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetCompromised {
    // Variables only flow out to the server, so any attempt to parse them fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCompromised) {
    // Only the name and value are written here, so the caller must already have opened the
    // surrounding JSON object.
    writer.name("input")
    SetCompromisedInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
