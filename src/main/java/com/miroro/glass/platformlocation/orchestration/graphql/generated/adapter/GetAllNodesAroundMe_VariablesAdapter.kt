/*
 * Writes the single "input" variable of the GetAllNodesAroundMe query as a JSON object; reading
 * the variables back is not supported.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformlocation.orchestration.graphql.generated.GetAllNodesAroundMe
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.adapter.LocationInput_InputAdapter

object GetAllNodesAroundMe_VariablesAdapter : Adapter<GetAllNodesAroundMe> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAllNodesAroundMe {
    // Any attempt to parse variables throws IllegalStateException, whatever the input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAllNodesAroundMe
  ) {
    // The key must match the variable name "input"; obj() makes LocationInput_InputAdapter write
    // the value inside its own braces.
    writer.name("input")
    LocationInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
