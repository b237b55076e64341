/*
 * Writes the optional start and limit of a Pagination into a JSON object the caller has already
 * opened. It never reads one and throws if asked to.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Pagination

public object Pagination_InputAdapter : Adapter<Pagination> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pagination {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Pagination,
  ) {
    // An Absent field is skipped entirely, and Present(null) writes "start":null. Example: start =
    // Present(20) and limit = Present(10) give "start":20,"limit":10.
    if (value.start is Optional.Present) {
      writer.name("start")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.start)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
