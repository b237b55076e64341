/*
 * Writes the variables of the GenerateToken operation as JSON: "input" through the input-type
 * adapter, then the boolean "shouldFetchLoginOption". Reading variables back is not supported.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.GenerateTokenInput_InputAdapter

object GenerateToken_VariablesAdapter: Adapter<GenerateToken> {
  /**
   * This always throws IllegalStateException, because variables are only ever serialized.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GenerateToken = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateToken
  ) {
    writer.name("input")
    // value.input goes through GenerateTokenInput_InputAdapter wrapped in obj().
    GenerateTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("shouldFetchLoginOption")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetchLoginOption)
  }
}
