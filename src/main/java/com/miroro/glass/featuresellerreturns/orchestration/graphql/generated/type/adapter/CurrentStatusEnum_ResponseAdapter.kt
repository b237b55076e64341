/*
 * Maps CurrentStatusEnum to and from a single JSON string for Apollo responses: reading hands the
 * string to safeValueOf, writing emits rawValue, and no state is kept between calls.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.CurrentStatusEnum

object CurrentStatusEnum_ResponseAdapter : Adapter<CurrentStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentStatusEnum {
    // A null result from nextString throws a NullPointerException here instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return CurrentStatusEnum.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentStatusEnum,
  ) {
    writer.value(value.rawValue)
  }
}
