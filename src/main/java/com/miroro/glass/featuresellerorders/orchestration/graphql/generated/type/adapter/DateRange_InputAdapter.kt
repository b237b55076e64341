/*
 * Writes a DateRange input object as name/value pairs inside a JSON object that the caller has
 * already opened. Each field is emitted only when it is set, and parsing is rejected because this
 * adapter only writes.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.DateRange

object DateRange_InputAdapter : Adapter<DateRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateRange {
    // This adapter has no parsing path, so any attempt to read a DateRange fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateRange,
  ) {
    // An Absent field is skipped entirely, while Present(null) still writes the key with a JSON
    // null; for example fromDate = Present(1.0) with toDate absent yields only "fromDate": 1.0.
    if (value.fromDate is Optional.Present) {
      writer.name("fromDate")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.fromDate)
    }
    if (value.toDate is Optional.Present) {
      writer.name("toDate")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.toDate)
    }
  }
}
