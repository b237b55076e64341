/*
 * Writes the variables of the Return_groupCount operation as JSON and refuses to decode them. The
 * one variable, params, is written only when present, and SearchParams_InputAdapter writes its
 * object body.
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
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_groupCount
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter.SearchParams_InputAdapter

object Return_groupCount_VariablesAdapter : Adapter<Return_groupCount> {
  /**
   * Variables are only ever sent, so reading them from JSON throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Return_groupCount = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Return_groupCount,
  ) {
    // An Absent params leaves the key out entirely; Present(null) writes params as an explicit
    // JSON null.
    if (value.params is Optional.Present) {
      writer.name("params")
      SearchParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.params)
    }
  }
}
