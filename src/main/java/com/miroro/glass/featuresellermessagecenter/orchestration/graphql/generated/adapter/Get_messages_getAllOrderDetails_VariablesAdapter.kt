/*
 * Writes the operation's variables as JSON for a request. Reading them back is not supported, so
 * fromJson always throws. toJson writes a single variable, params, through
 * SearchParams_InputAdapter.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter.SearchParams_InputAdapter

public object Get_messages_getAllOrderDetails_VariablesAdapter :
    Adapter<Get_messages_getAllOrderDetails> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Get_messages_getAllOrderDetails {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Get_messages_getAllOrderDetails,
  ) {
    // Absent leaves the params key out entirely, while Present holding null writes params as JSON
    // null through the nullable() wrapper.
    if (value.params is Optional.Present) {
      writer.name("params")
      SearchParams_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.params)
    }
  }
}
