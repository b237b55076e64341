/*
 * Writes an InputPageInfo paging input (offset, limit and cursor) as name/value pairs into a JSON
 * object that is already open, with each key appearing only when its Optional is Present. There is
 * no reading path.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.InputPageInfo

object InputPageInfo_InputAdapter : Adapter<InputPageInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputPageInfo {
    // This adapter only serializes, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputPageInfo,
  ) {
    // offset and limit are sent as strings, not numbers: limit = Present("20") writes "limit":
    // "20", Present(null) writes "limit": null, and Absent writes nothing.
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
