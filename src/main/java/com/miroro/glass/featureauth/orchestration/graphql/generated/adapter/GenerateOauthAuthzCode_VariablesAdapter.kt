/*
 * Serializes the GenerateOauthAuthzCode variables as one input entry, passing the object's fields
 * to GenerateOauthAuthzCodeInput_InputAdapter, and refuses to read variables from JSON.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.GenerateOauthAuthzCodeInput_InputAdapter

object GenerateOauthAuthzCode_VariablesAdapter : Adapter<GenerateOauthAuthzCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateOauthAuthzCode {
    // Variables are only written into a request, so reading them is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateOauthAuthzCode) {
    // The writer must already be inside an open object, because only the key and its object value
    // are written here.
    writer.name("input")
    GenerateOauthAuthzCodeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
