/*
 * Serialises the SignUp operation's variables into JSON; reading them back is not supported.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.SignUpInput_InputAdapter
import com.apollographql.apollo3.api.obj

object SignUp_VariablesAdapter : Adapter<SignUp> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignUp {
    // Variables are only ever written, so any attempt to parse them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignUp
  ) {
    // The single variable goes under the name input, with obj(false) opening and closing its
    // object.
    writer.name("input")
    SignUpInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
  }
}
