/*
 * Writes the variables of the Return_getOrderDetails operation as JSON for a GraphQL request and
 * rejects any attempt to read them back. The single variable, params, is written only when it was
 * explicitly set, and SearchParams_InputAdapter writes the body of its object.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_getOrderDetails
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter.SearchParams_InputAdapter

object Return_getOrderDetails_VariablesAdapter : Adapter<Return_getOrderDetails> {
  /**
   * Variables only go from client to server, so decoding them throws IllegalStateException instead
   * of returning a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Return_getOrderDetails = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Return_getOrderDetails,
  ) {
    // An Optional.Absent params writes no key at all, so the variable counts as omitted;
    // Present(null) still writes params as JSON null.
    if (value.params is Optional.Present) {
      writer.name("params")
      SearchParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.params)
    }
  }
}
