/*
 * Converts ReturnTypeEnum to and from one JSON string: the read string is resolved with
 * safeValueOf, and a written value becomes its rawValue string.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnTypeEnum

object ReturnTypeEnum_ResponseAdapter : Adapter<ReturnTypeEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnTypeEnum {
    val rawValue = reader.nextString()!!
    // If nextString yields null, !! throws a NullPointerException before safeValueOf runs.
    return ReturnTypeEnum.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReturnTypeEnum,
  ) {
    writer.value(value.rawValue)
  }
}
