/*
 * Builds the JSON for a PoUpdateRequest from poNumber and isWCPOrder as scalars, then
 * poLineRequestDTOList as an array whose entries each go through PoLineUpdateDTO_InputAdapter. All
 * three fields are Optional and are emitted only when Present, so a request with every field
 * Absent writes no keys at all.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoUpdateRequest

object PoUpdateRequest_InputAdapter : Adapter<PoUpdateRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PoUpdateRequest {
    // This adapter only serializes, so parsing a PoUpdateRequest always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PoUpdateRequest,
  ) {
    if (value.poNumber is Optional.Present) {
      writer.name("poNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.poNumber)
    }
    if (value.isWCPOrder is Optional.Present) {
      writer.name("isWCPOrder")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isWCPOrder)
    }
    if (value.poLineRequestDTOList is Optional.Present) {
      writer.name("poLineRequestDTOList")
      // Both the list and each entry may be null. obj() wraps every non-null PoLineUpdateDTO in
      // its own braces, so two entries give [{...}, {...}] and an empty list gives [].
      PoLineUpdateDTO_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.poLineRequestDTOList)
    }
  }
}
