/*
 * Writes the registration operation's variables as one JSON field named registerInput. Reading
 * variables back is not supported.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyRegister
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeyRegisterInput_InputAdapter

object PasskeyRegister_VariablesAdapter : Adapter<PasskeyRegister> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegister {
    // This always throws, so the adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyRegister) {
    // No braces are opened here, so the caller must already have an object open. obj() adds the
    // braces for the nested input value.
    writer.name("registerInput")
    PasskeyRegisterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.registerInput)
  }
}
