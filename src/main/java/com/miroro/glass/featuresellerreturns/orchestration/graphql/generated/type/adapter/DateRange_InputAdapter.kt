/*
 * Writes a DateRange as GraphQL input JSON, always emitting fromDate and then toDate as doubles;
 * it cannot read one back.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.DateRange

object DateRange_InputAdapter : Adapter<DateRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateRange {
    // Input types are never parsed from responses, so reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateRange,
  ) {
    // Only name/value pairs are written, so the caller must already have opened the JSON object.
    writer.name("fromDate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.fromDate)
    writer.name("toDate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.toDate)
  }
}
