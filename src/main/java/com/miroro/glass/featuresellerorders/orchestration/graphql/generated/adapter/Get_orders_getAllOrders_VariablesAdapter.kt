/*
 * Serializes the variables of Get_orders_getAllOrders into JSON for the request and never parses
 * them back. Its single params variable is encoded with SearchParams_InputAdapter, and only when
 * the caller set it.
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
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter.SearchParams_InputAdapter

object Get_orders_getAllOrders_VariablesAdapter : Adapter<Get_orders_getAllOrders> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Get_orders_getAllOrders {
    // Every call throws, because this adapter works in the writing direction only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Get_orders_getAllOrders,
  ) {
    // Checking for Optional.Present lets an unset params drop out of the JSON, while a value that
    // is set but null is sent as an explicit null.
    if (value.params is Optional.Present) {
      writer.name("params")
      SearchParams_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.params)
    }
  }
}
