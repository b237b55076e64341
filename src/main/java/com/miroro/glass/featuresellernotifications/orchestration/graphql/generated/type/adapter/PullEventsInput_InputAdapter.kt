/*
 * Serializes a PullEventsInput into the current JSON object, writing order, status, page, limit
 * and range in that sequence and skipping any that are Absent. The two string fields and three
 * integer fields use nullable adapters, so a Present null becomes an explicit JSON null. The
 * caller must have opened the object, since no begin or end call happens here.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.PullEventsInput
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object PullEventsInput_InputAdapter : Adapter<PullEventsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PullEventsInput {
    // This is an input-only type, so parsing always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PullEventsInput,
  ) {
    if (value.order is Optional.Present) {
      writer.name("order")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.order)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.status)
    }
    // Example: PullEventsInput(page = Optional.Present(2)) writes only "page":2, because the other
    // four fields keep their Absent defaults.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.range is Optional.Present) {
      writer.name("range")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.range)
    }
  }
}
