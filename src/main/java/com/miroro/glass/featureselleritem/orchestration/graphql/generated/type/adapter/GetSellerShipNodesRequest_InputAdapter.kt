/*
 * Serializes a GetSellerShipNodesRequest input object into a GraphQL request body and cannot read
 * one back. Its only field is written when set, so leaving it absent drops the key entirely.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.GetSellerShipNodesRequest

object GetSellerShipNodesRequest_InputAdapter : Adapter<GetSellerShipNodesRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSellerShipNodesRequest {
    // Input objects are only ever sent, so any attempt to read this type from a response fails
    // immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSellerShipNodesRequest,
  ) {
    // Absent omits the key, while Present(null) still writes an explicit JSON null.
    if (value.includeCalendarDayConfiguration is Optional.Present) {
      writer.name("includeCalendarDayConfiguration")
      // present() unwraps the Optional so the nullable boolean adapter writes the inner value.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeCalendarDayConfiguration)
    }
  }
}
