/*
 * Serializes the mutation's variables by writing its input object under the key "input"; reading
 * variables back from JSON is not supported and always throws.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformtempo.orchestration.graphql.generated.UpdateLocationByStoreIdMutation
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.adapter.UpdateLocationByStoreIdInput_InputAdapter

public object UpdateLocationByStoreIdMutation_VariablesAdapter :
    Adapter<UpdateLocationByStoreIdMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLocationByStoreIdMutation {
    // This adapter only writes variables, so any call to read them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateLocationByStoreIdMutation,
  ) {
    // Only the name is written here, so the caller must already have opened the enclosing JSON
    // object; obj() adds the braces around the input value itself.
    writer.name("input")
    UpdateLocationByStoreIdInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
