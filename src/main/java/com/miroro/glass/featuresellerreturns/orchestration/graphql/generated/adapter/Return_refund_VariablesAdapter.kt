/*
 * Writes the variables of the Return_refund operation as JSON and throws if asked to read them.
 * The one variable, params, is written only when present, and RefundRequestParams_InputAdapter
 * writes its object body.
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
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter.RefundRequestParams_InputAdapter

object Return_refund_VariablesAdapter : Adapter<Return_refund> {
  /**
   * Variables travel only from client to server, so decoding throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Return_refund = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Return_refund,
  ) {
    // An Absent params writes nothing, leaving the variable omitted; Present(null) writes params
    // as JSON null.
    if (value.params is Optional.Present) {
      writer.name("params")
      RefundRequestParams_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.params)
    }
  }
}
