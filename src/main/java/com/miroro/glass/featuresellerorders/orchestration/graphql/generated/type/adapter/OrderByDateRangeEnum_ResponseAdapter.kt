/*
 * Maps OrderByDateRangeEnum to and from JSON: fromJson reads the string token and resolves it with
 * safeValueOf, and toJson writes the enum's rawValue back as a string.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderByDateRangeEnum

object OrderByDateRangeEnum_ResponseAdapter : Adapter<OrderByDateRangeEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderByDateRangeEnum {
    // If the token is null, the !! throws before safeValueOf is reached, so a null value needs a
    // nullable() wrapper around this adapter.
    val rawValue = reader.nextString()!!
    return OrderByDateRangeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderByDateRangeEnum,
  ) {
    writer.value(value.rawValue)
  }
}
