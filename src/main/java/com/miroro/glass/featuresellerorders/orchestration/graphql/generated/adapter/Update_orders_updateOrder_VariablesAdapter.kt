/*
 * Writes the operation's variables as JSON for the request; reading variables back is not
 * supported. The single input variable is emitted only when its Optional is present.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter.PoUpdateRequest_InputAdapter

object Update_orders_updateOrder_VariablesAdapter : Adapter<Update_orders_updateOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Update_orders_updateOrder {
    // Every call to fromJson throws, because this adapter only serializes outgoing variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Update_orders_updateOrder) {
    // An absent Optional writes nothing, so the input key is omitted entirely. Present(null) still
    // writes the key with a null value, because the list adapter is nullable.
    if (value.input is Optional.Present) {
      writer.name("input")
      PoUpdateRequest_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.input)
    }
  }
}
