/*
 * Serializes ValidateToken variables as one "input" entry holding the operation's input, written
 * through the input-type adapter inside obj() so that it becomes a nested JSON object. Reading
 * variables is not supported, so fromJson always throws IllegalStateException. toJson leaves
 * opening and closing the enclosing object to its caller.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.ValidateTokenInput_InputAdapter

object ValidateToken_VariablesAdapter : Adapter<ValidateToken> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateToken {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValidateToken,
  ) {
    writer.name("input")
    ValidateTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
