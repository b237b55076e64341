/*
 * Writes the sign-in operation's variables as one JSON field named signInInput. Reading variables
 * back is not supported.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeySignIn
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeySignInInput_InputAdapter

object PasskeySignIn_VariablesAdapter : Adapter<PasskeySignIn> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignIn {
    // This always throws, so the adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeySignIn) {
    // No braces are written here, so an object must already be open. obj() adds the braces for the
    // nested sign-in input value.
    writer.name("signInInput")
    PasskeySignInInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.signInInput)
  }
}
