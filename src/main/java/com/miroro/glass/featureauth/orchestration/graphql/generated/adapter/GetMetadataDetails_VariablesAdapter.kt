/*
 * Writes the GetMetadataDetails variables as JSON: the input value goes under the name "input",
 * encoded by MetaDataDetailsInput_InputAdapter wrapped in obj(), so its fields sit in a nested
 * object inside the object the caller has already opened. fromJson always throws
 * IllegalStateException, so these variables are only ever written.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.MetaDataDetailsInput_InputAdapter

public object GetMetadataDetails_VariablesAdapter : Adapter<GetMetadataDetails> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      GetMetadataDetails {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMetadataDetails,
  ) {
    writer.name("input")
    MetaDataDetailsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
