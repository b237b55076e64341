package com.miroro.glass.platformtempo.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.UpdateLocationByStoreIdInput

/**
 * Writes UpdateLocationByStoreIdInput as the mutation's input object; an input is only ever sent.
 */
object UpdateLocationByStoreIdInput_InputAdapter : Adapter<UpdateLocationByStoreIdInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateLocationByStoreIdInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateLocationByStoreIdInput,
  ) {
    writer.name("nodeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.nodeId)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
  }
}
