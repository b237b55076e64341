/*
 * Writes the variables of Get_orders_groupCount as request JSON and rejects any attempt to read
 * them. The optional params variable goes through SearchParams_InputAdapter and appears only when
 * it was provided.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_groupCount
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter.SearchParams_InputAdapter

object Get_orders_groupCount_VariablesAdapter : Adapter<Get_orders_groupCount> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Get_orders_groupCount {
    // This adapter has no parsing direction, so it throws unconditionally.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Get_orders_groupCount,
  ) {
    // An unset params produces no key at all. A params set to null still writes the key with a
    // JSON null value.
    if (value.params is Optional.Present) {
      writer.name("params")
      SearchParams_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.params)
    }
  }
}
